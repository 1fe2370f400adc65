/*
 * Builds and shows the modal prompt dialogs and anchored bubble tips used around question
 * answering. All members are static, and no state is shared between calls. Most dialog builders
 * follow the same steps: check that the activity is still alive, put a layout in a
 * TransparentDialog-styled Dialog, make it non-cancelable, wire the buttons, then show it. A
 * confirm press dismisses the dialog before it calls the caller's callback. The clear-draft
 * helpers reuse showCustomCenterDialog. The countdown dialog refreshes its message once a second
 * through an RxJava interval, and the two popup tips dim the activity window until they are
 * dismissed.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.db.FileUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.HandWritingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A holder of static helpers with no instance fields, so it needs no instance and keeps no dialog
 * references between calls.
 */
public class SelectQuestionJudgeDialog {

	/**
	 * 显示 该题不予进行答题 提示框
	 */
	public static void showLimitExerciseDialog(final Activity activity, final DialogUtil.CallBack back) {
		// The AppMethodBeat.i/o calls bracket the method and each listener with matching numeric
		// ids. Every return path calls o with the same id first, as the early return just below
		// does.
		AppMethodBeat.i(144760);
		try {
			// A Dialog built on a finished activity has no valid window token to attach to, so the
			// method quietly does nothing instead.
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144760);
				return;
			}
			final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_limit_exercise);
			// With cancelable off, the back key and touches outside the dialog do nothing, so the
			// OK button is the only way to close it.
			dialog.setCancelable(false);
			// The dialog is dismissed before back runs, so the callback can safely open another
			// dialog. The callback always receives code 0 and null data.
			dialog.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
				AppMethodBeat.i(144829);
				Utils.dismissDialog(dialog);
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144829);
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144760);
	}

	/**
	 * 显示 自定义标题 自定义消息内容 以及取消按钮和自定义文字确认按钮的提示框
	 */
	public static void showCustomDialog(final Activity activity, String title, String tips, String content,
			final DialogUtil.CallBack back) {
		AppMethodBeat.i(144762);
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144762);
				return;
			}
			final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_hp_not_enough);
			dialog.setCancelable(false);
			TextView tv = dialog.findViewById(R.id.dialog_title);
			// A null or empty title hides both the title view and the spit_line divider, so no
			// stray separator sits above the message.
			if (TextUtils.isEmpty(title)) {
				tv.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tv.setText(title);
			}
			tv = dialog.findViewById(R.id.dialog_message);
			tv.setText(tips);
			// Cancel only dismisses and never calls back, so the callback fires solely on confirm.
			dialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
				AppMethodBeat.i(144827);
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144827);
			});
			// Here content labels the confirm button, while the cancel button keeps whatever text
			// the layout gives it.
			tv = dialog.findViewById(R.id.dialog_btn_ok);
			tv.setText(content);
			dialog.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
				AppMethodBeat.i(144826);
				Utils.dismissDialog(dialog);
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144826);
			});

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144762);
	}

	/**
	 * 显示 自定义标题 自定义消息内容 以及两个自定义文字按钮的提示框
	 */
	public static Dialog showCustomDialog(final Activity activity, String title, String tips, String content,
			String btnText, final DialogUtil.CallBack back) {
		// Returns the shown dialog, or null if the activity was destroyed or setup threw, so
		// callers must null-check before using the result.
		AppMethodBeat.i(144763);
		Dialog dialog;
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144763);
				return null;
			}
			dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_hp_not_enough);
			dialog.setCancelable(false);
			TextView tv = dialog.findViewById(R.id.dialog_title);
			if (TextUtils.isEmpty(title)) {
				tv.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tv.setText(title);
			}
			tv = dialog.findViewById(R.id.dialog_message);
			tv.setText(tips);
			// Same layout as the other overload, but here content labels the cancel button and
			// btnText labels the confirm button.
			tv = dialog.findViewById(R.id.dialog_btn_cancel);
			tv.setText(content);
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144825);
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144825);
			});
			tv = dialog.findViewById(R.id.dialog_btn_ok);
			tv.setText(btnText);
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144824);
				Utils.dismissDialog(dialog);
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144824);
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
			AppMethodBeat.o(144763);
			return null;
		}
		AppMethodBeat.o(144763);
		return dialog;
	}

	/**
	 * 显示 两个按钮选择
	 */
	public static void showCustomDialog(final Activity activity, String title, String tips, String leftContent,
			String rightContent, final Callback callback) {
		// This overload differs from the previous one only in its last parameter type, so passing
		// a bare null there does not compile, because it matches both. The caller must cast the
		// null.
		AppMethodBeat.i(144770);
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144770);
				return;
			}
			final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_hp_not_enough);
			dialog.setCancelable(false);
			TextView tv = dialog.findViewById(R.id.dialog_title);
			if (TextUtils.isEmpty(title)) {
				tv.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tv.setText(title);
			}
			tv = dialog.findViewById(R.id.dialog_message);
			tv.setText(tips);
			// Only this variant centres the message text.
			tv.setGravity(Gravity.CENTER);
			tv = dialog.findViewById(R.id.dialog_btn_cancel);
			tv.setText(leftContent);
			// The left button is tinted colorPrimary and the right one color_f08484, both read
			// from the dialog's own resources.
			tv.setTextColor(dialog.getContext().getResources().getColor(R.color.colorPrimary));
			// The left button calls onCancel and the right one calls onConfirm, each after the
			// dialog is dismissed. Neither runs if the dialog closes any other way.
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144822);
				dialog.dismiss();
				if (callback != null) {
					callback.onCancel();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144822);
			});
			tv = dialog.findViewById(R.id.dialog_btn_ok);
			tv.setText(rightContent);
			tv.setTextColor(dialog.getContext().getResources().getColor(R.color.color_f08484));
			dialog.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
				AppMethodBeat.i(144819);
				Utils.dismissDialog(dialog);
				if (callback != null) {
					callback.onConfirm();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144819);
			});

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144770);
	}

	/**
	 * 显示 自定义标题 自定义消息内容以及 消息内容居中 取消和确认两个按钮的提示框
	 */
	public static void showCustomCenterDialog(final Activity activity, String title, String message, String btnText,
			final DialogUtil.CallBack back) {
		// Uses the dialog_custom_center layout. Its cancel button keeps the layout's text and only
		// dismisses, while btnText labels the confirm button.
		AppMethodBeat.i(144776);
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144776);
				return;
			}
			final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_custom_center);
			dialog.setCancelable(false);
			TextView tv = dialog.findViewById(R.id.dialog_title);
			if (TextUtils.isEmpty(title)) {
				tv.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tv.setText(title);
			}
			tv = dialog.findViewById(R.id.dialog_message);
			tv.setText(message);
			tv = dialog.findViewById(R.id.dialog_btn_cancel);
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144817);
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144817);
			});
			tv = dialog.findViewById(R.id.dialog_btn_ok);
			tv.setText(btnText);
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144814);
				Utils.dismissDialog(dialog);
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144814);
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144776);
	}

	/**
	 * 显示 自定义标题 每秒刷新的倒计时消息内容 一个确认按钮的提示框，倒计时结束后自动关闭
	 */
	public static void showCustomCenterDialogWithCountdownTimeMessage(final Activity activity, String title,
			final long endTime, final String bookId, String btnText, final DialogUtil.CallBack back) {
		// The dialog shows a message that counts down to endTime, closes itself once endTime
		// passes, and calls back only when the user presses confirm.
		AppMethodBeat.i(144777);
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144777);
				return;
			}
			final Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_custom_no_cancel_and_center);
			dialog.setCancelable(false);
			TextView tvTitle = dialog.findViewById(R.id.dialog_title);
			if (TextUtils.isEmpty(title)) {
				tvTitle.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tvTitle.setText(title);
			}
			TextView tvMessage = dialog.findViewById(R.id.dialog_message);
			// The message is filled in once up front, because the interval's first tick comes only
			// after one second.
			String message = getCountdownTimeString(endTime, bookId);
			tvMessage.setText(message);
			Button confirmBtn = dialog.findViewById(R.id.dialog_btn_ok);
			confirmBtn.setText(btnText);

			// Ticks arrive every second on the computation scheduler and are handled on the main
			// thread. takeWhile ends the stream on the first tick where the dialog is no longer
			// showing or the activity is gone, so cleanup can lag up to one second.
			Disposable subscribe = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.takeWhile(aLong -> dialog.isShowing() && !Utils.isActivityDestroyed(activity))
					.subscribe(aLong -> {
						AppMethodBeat.i(144812);
						// For example, with endTime 2.5 s from now, the ticks at 1 s and 2 s
						// rewrite the text. The tick at 3 s dismisses the dialog without calling
						// back, and the tick at 4 s fails takeWhile and completes the stream.
						if (System.currentTimeMillis() < endTime) {
							tvMessage.setText(getCountdownTimeString(endTime, bookId));
						} else {
							Utils.dismissDialog(dialog);
						}
						AppMethodBeat.o(144812);
					});

			confirmBtn.setOnClickListener(v -> {
				AppMethodBeat.i(144809);
				Utils.dismissDialog(dialog);
				// Disposing here stops the ticks at once, instead of waiting for takeWhile to
				// notice the dismissed dialog on the next tick.
				subscribe.dispose();
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144809);
			});
			// show() must run in this same call. If the dialog were not showing by the first tick,
			// takeWhile would end the countdown at once.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144777);
	}

	/**
	 * Builds the message from TimeUtil.compareTimeInterval(now, endTime). Science and knowledge
	 * books say three wrong questions in a row, and other books say three wrong attempts. Both use
	 * the device's default locale.
	 */
	private static String getCountdownTimeString(long endTime, String bookId) {
		AppMethodBeat.i(144778);
		String timeInterval = TimeUtil.compareTimeInterval(System.currentTimeMillis(), endTime);
		String content;
		if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
			content = String.format(Locale.getDefault(),
					"抱歉，由于你之前连错了3题，目前处于休息状态， 无法继续做题。请在%s之后，再来做题。",
					timeInterval);
		} else {
			content = String.format(Locale.getDefault(),
					"抱歉，由于你之前连错了3次，目前处于休息状态， 无法继续做题。请在%s之后，再来做题。",
					timeInterval);
		}
		AppMethodBeat.o(144778);
		return content;
	}

	/**
	 * 显示 自定义标题 自定义消息内容以及 消息内容 一个确认按钮的提示框 且不能点击屏幕外取消对话框
	 */
	public static Dialog showCustomNoCancelDialog(final Activity activity, String title, String message, String btnText,
			final DialogUtil.CallBack back) {
		// Returns the shown dialog, or null when the activity is destroyed or setup fails. In the
		// failure case the app is also told to exit.
		AppMethodBeat.i(144780);
		Dialog dialog;
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144780);
				return null;
			}
			dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_custom_no_cancel);
			dialog.setCancelable(false);
			TextView tv = dialog.findViewById(R.id.dialog_title);
			if (TextUtils.isEmpty(title)) {
				tv.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tv.setText(title);
			}
			tv = dialog.findViewById(R.id.dialog_message);
			tv.setText(message);
			tv = dialog.findViewById(R.id.dialog_btn_ok);
			tv.setText(btnText);
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144806);
				Utils.dismissDialog(dialog);
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144806);
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
			AppMethodBeat.o(144780);
			return null;
		}
		AppMethodBeat.o(144780);
		return dialog;
	}

	/**
	 * 显示 自定义标题 自定义消息内容以及 消息内容 一个确认按钮的提示框 且不能点击屏幕外取消对话框
	 */
	public static Dialog showCustomNoCancelAndCenterDialog(final Activity activity, String title, String message,
			String btnText, final DialogUtil.CallBack back) {
		// Builds the same kind of dialog, but on the no-cancel-and-centre layout.
		AppMethodBeat.i(144781);
		Dialog dialog;
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144781);
				return null;
			}
			dialog = new Dialog(activity, R.style.TransparentDialog);
			dialog.setContentView(R.layout.dialog_custom_no_cancel_and_center);
			dialog.setCancelable(false);
			TextView tv = dialog.findViewById(R.id.dialog_title);
			if (TextUtils.isEmpty(title)) {
				tv.setVisibility(View.GONE);
				dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
			} else {
				tv.setText(title);
			}
			((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
			tv = dialog.findViewById(R.id.dialog_btn_ok);
			tv.setText(btnText);
			tv.setOnClickListener(v -> {
				AppMethodBeat.i(144803);
				Utils.dismissDialog(dialog);
				if (back != null) {
					back.back(0, null);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				AppMethodBeat.o(144803);
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			AppMethodBeat.o(144781);
			return null;
		}
		AppMethodBeat.o(144781);
		return dialog;
	}

	/**
	 * 显示 清除草稿箱的提示框
	 */
	public static void showClearDialog(final Activity activity, final HandWritingView wv, final String bookId,
			String topicId) {
		// On confirm, clears the handwriting view and then deletes the draft directory for this
		// book and topic. If wv is null, neither happens.
		AppMethodBeat.i(144782);
		showCustomCenterDialog(activity, "是否清空", "清空后草稿不可恢复，是否确定清空？", "清空", (code, data) -> {
			AppMethodBeat.i(144800);
			if (wv != null) {
				wv.clear();
				String draftPath = TopicUtil.getStudentDraftPath(bookId, topicId);
				// With no draft path, the canvas is still cleared but no files are touched. The o
				// call keeps the listener's trace pair balanced on this early exit.
				if (TextUtils.isEmpty(draftPath)) {
					AppMethodBeat.o(144800);
					return;
				}
				File draftDir = new File(draftPath);
				if (draftDir.exists()) {
					// The delete result is only logged. If deletion fails, the canvas has already
					// been cleared, so the on-screen ink and the files on disk disagree.
					boolean result = FileUtil.deleteDir(draftDir);
					XHLog.d("clear", "result:" + result);
				}
			}
			AppMethodBeat.o(144800);
		});
		AppMethodBeat.o(144782);
	}

	/**
	 * 显示 清除草稿箱的提示框
	 */
	public static void showClearDialog(final Activity activity, final HandWritingView wv) {
		// Same prompt as the other overload, but confirm only clears the view and leaves any saved
		// draft files in place.
		AppMethodBeat.i(144783);
		showCustomCenterDialog(activity, "是否清空", "清空后草稿不可恢复，是否确定清空？", "清空", (code, data) -> {
			AppMethodBeat.i(144796);
			if (wv != null) {
				wv.clear();
			}
			AppMethodBeat.o(144796);
		});
		AppMethodBeat.o(144783);
	}

	/**
	 * 显示 题目页面 知识点查看的提示框
	 */
	public static void showQuestionTipDialog(Activity activity, View view, String text) {
		// Shows the bubble tip anchored under view, with its arrow pointing at it, and dims the
		// window until the tip is dismissed.
		AppMethodBeat.i(144785);
		try {
			if (Utils.isActivityDestroyed(activity)) {
				AppMethodBeat.o(144785);
				return;
			}
			// The layout's root must be a BubbleLinearLayout, or the casts below throw and the app
			// exits. It is inflated with no parent, so its size comes from the popup's
			// WRAP_CONTENT values.
			View contentDialog = activity.getLayoutInflater().inflate(R.layout.dialog_do_question_progress, null,
					false);
			((BubbleLinearLayout) contentDialog).setArrowTo(view);
			((BubbleLinearLayout) contentDialog).setFillColor(activity.getResources().getColor(R.color.color_white));
			// Empty or null text leaves the layout's default tip text in place.
			if (!TextUtils.isEmpty(text)) {
				TextView tv = contentDialog.findViewById(R.id.tv_tip_text);
				tv.setText(text);
			}

			final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// 设置背景透明
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Outside-touchable plus focusable lets an outside tap or the back key dismiss the
			// popup, which triggers the alpha restore below.
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setContentView(contentDialog);
			// The content is measured with no size limits so its width is known before showing.
			// For example, a 400 px wide bubble gives an x offset of (int)(-400 * 0.65) = -260,
			// placing it 260 px left of the anchor's left edge and 10 px below it.
			popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			popupWindow.showAsDropDown(view, (int) (1F * (-popupWindow.getContentView().getMeasuredWidth()) * 0.65),
					10);
			// Lowering alpha to 0.6 dims the whole activity window. The same params object is kept
			// so the dismiss listener can set it back to 1.
			final android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.6f;
			activity.getWindow().setAttributes(params);
			popupWindow.setOnDismissListener(() -> {
				AppMethodBeat.i(144793);
				params.alpha = 1f;
				activity.getWindow().setAttributes(params);
				AppMethodBeat.o(144793);
			});
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144785);
	}

	/**
	 * 显示 题目页面 考试须知说明的提示框
	 */
	public static void showExamRequireTipDialog(Activity activity, View view, String text) {
		// Shows the exam requirements text in an anchored bubble popup, dimming the window the
		// same way.
		AppMethodBeat.i(144789);
		try {
			View contentDialog = activity.getLayoutInflater().inflate(R.layout.dialog_exan_require, null, false);
			((BubbleLinearLayout) contentDialog).setArrowTo(view);
			((BubbleLinearLayout) contentDialog).setFillColor(activity.getResources().getColor(R.color.color_white));
			TextView tv = contentDialog.findViewById(R.id.text);
			tv.setText(text);
			final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// 设置背景透明
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setContentView(contentDialog);
			popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			// The x offset uses the anchor's measured width, not the bubble's. An anchor 50 px
			// wide shifts the popup 100 px left, 2 px below the anchor.
			popupWindow.showAsDropDown(view, -view.getMeasuredWidth() * 2, 2);

			final android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.6f;
			activity.getWindow().setAttributes(params);
			// Dismissal is the only path that restores full opacity, so the window stays dimmed
			// until the popup closes.
			popupWindow.setOnDismissListener(() -> {
				AppMethodBeat.i(144791);
				params.alpha = 1f;
				activity.getWindow().setAttributes(params);
				AppMethodBeat.o(144791);
			});
		} catch (Exception e) {
			e.printStackTrace();
			AppManager.getAppManager().appExit();
		}
		AppMethodBeat.o(144789);
	}

	/**
	 * Receives the two-button showCustomDialog result. onCancel fires for the left button and
	 * onConfirm for the right, and since that dialog is non-cancelable, nothing else triggers
	 * either.
	 */
	public interface Callback {
		void onCancel();

		void onConfirm();
	}
}
