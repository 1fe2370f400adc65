/*
 * Static helpers that build and show modal dialogs and one popup for word-practice screens. They
 * cover wrong-answer cards with word audio and details, streak-count cards that close themselves
 * at a deadline, a rest-period countdown, plain message and confirm dialogs, and a zoomable image
 * viewer. Each method inflates its own layout into a Dialog with the TransparentDialog style,
 * fills the views, wires the buttons, and reports user actions through DialogUtil.CallBack.back as
 * an int code plus an optional object. The timed dialogs share one pattern: an RxJava one-second
 * interval, observed on the main thread, compares the clock with endTime, and the dialog's dismiss
 * listener disposes that subscription. Any exception while building is printed and then
 * AppManager.appExit() is called instead of rethrowing; methods that return a Dialog return null
 * in that case.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.chinesebasics.adapter.ChineseBasicTagAdapter;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state of its own: every dialog's views, subscriptions and listeners live only in the
 * locals and lambdas of the method that built it, so each call produces an independent dialog.
 */
public class DoSpellWordDialog {

    /**
     * Shows a non-cancelable wrong-answer card for a word described by catalogTagBean, with a
     * voice icon, a WordsDetailView, a flow layout of related words and one OK button. The
     * callback gets code 4 with the audio URL (the voice icon's tag) once right away and again on
     * every tap of the icon, then code -1 with the same tag when the dialog is dismissed. If
     * catalogTagBean is null, nothing is shown and the callback is never called.
     */
    public static void showChineseBasicAnswerErrorDialog(Activity context, String title, CatalogTagBean catalogTagBean, String buttonText, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139258);
        try {
            // The style comes from resources; width is set only after show() by setDialogSize, so
            // the layout's own width applies until then.
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_chinese_basic_answer_wrong);
            // With cancelable false, the back key does not close the dialog, so the OK button is
            // the user's only way out.
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            // An empty or null title hides the title view with GONE so it takes no space;
            // otherwise the text is set as given.
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            // All building, showing and callback wiring sits inside this check, so a null tag bean
            // leaves the method with no dialog created for the user.
            if (catalogTagBean != null) {
                //tagDescription中保存了生字词详情，实体类WordsDetailBean格式的json字符串
                String tagDescription = catalogTagBean.getTagDescription();
                //生字词详情
                WordsDetailBean wordsDetailBean = ChineseBasicTopicUtil.getWordsDetailBeanFromStr(tagDescription);
                //发音图标
                ImageView voiceImg = dialog.findViewById(R.id.img_topic_voice);
                // The voice icon is configured and the audio callbacks are wired only when a
                // description string exists; with an empty description the icon keeps its layout
                // state and its tag stays null.
                if (!TextUtils.isEmpty(tagDescription)) {
                    String wordsUrl = wordsDetailBean.getWordsUrl();
                    if (!TextUtils.isEmpty(wordsUrl)) {
                        voiceImg.setVisibility(View.VISIBLE);
                        // The URL is kept in the view's tag so the click listener and the dismiss
                        // listener read the same value later; when no URL exists the tag is never
                        // set and those callbacks pass null.
                        voiceImg.setTag(wordsUrl);
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's and its label's space, so
                        // the rest of the layout does not shift when a word has no audio.
                        voiceImg.setVisibility(View.INVISIBLE);
                        dialog.findViewById(R.id.tv_topic_voice).setVisibility(View.INVISIBLE);
                    }
                    // Each tap re-sends code 4 with the stored URL; playing the sound is left to
                    // the callback.
                    voiceImg.setOnClickListener(v -> {
                        AppMethodBeat.i(139335);
                        if (clickListener != null) {
                            clickListener.back(4, voiceImg.getTag());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(139335);
                    });

                    // This immediate code 4 runs before dialog.show(), giving the caller a chance
                    // to start the word's audio as the card appears.
                    if (clickListener != null) {
                        clickListener.back(4, voiceImg.getTag());
                    }
                }

                WordsDetailView wordsDetailView = dialog.findViewById(R.id.words_detail);
                // The detail view gets the parsed bean together with the tag name, which is passed
                // separately from the description.
                wordsDetailView.refreshView(wordsDetailBean, catalogTagBean.getTagName());

                ChineseBasicTagFlowLayout chineseBasicTagFlowLayout = dialog.findViewById(R.id.flow_tag_view);
                ChineseBasicTagAdapter chineseBasicTagAdapter = new ChineseBasicTagAdapter<>();
                // The adapter is put in mode 1 and attached before clearAndAddAll loads the word
                // list produced by ChineseBasicTopicUtil.getWordsSpellList from the same tag bean.
                chineseBasicTagAdapter.setMode(1);
                chineseBasicTagFlowLayout.setAdapter(chineseBasicTagAdapter);
                //组词生词
                chineseBasicTagAdapter.clearAndAddAll(ChineseBasicTopicUtil.getWordsSpellList(catalogTagBean));

                Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
                buttonOk.setText(buttonText);
                // OK only dismisses; the code -1 report comes from the dismiss listener, so any
                // other dismissal reports the same way.
                buttonOk.setOnClickListener(v -> {
                    AppMethodBeat.i(139333);
                    Utils.dismissDialog(dialog);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(139333);
                });

                // Fires on every dismissal, including the OK button, and passes the voice icon's
                // tag so the caller can stop or release the audio for that URL.
                dialog.setOnDismissListener(dialogInterface -> {
                    AppMethodBeat.i(139331);
                    if (clickListener != null) {
                        clickListener.back(-1, voiceImg.getTag());
                    }
                    AppMethodBeat.o(139331);
                });
                dialog.show();
                // Sizing runs after show(): for example, on a 1080-pixel-wide display the card
                // becomes 864 pixels wide at ratio 0.8.
                setDialogSize(context, dialog, 0.8f);
            }
        } catch (Exception e) {
            // Any failure while building, such as a missing view in the layout, prints the trace
            // and then exits the whole app through AppManager.
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139258);
    }

    /**
     * Shows a non-cancelable wrong-answer card for a spelled word: the word itself, its phonetic
     * text, its Chinese definition and an audio icon. Callback codes match
     * showChineseBasicAnswerErrorDialog: 4 with the audio URL once at build time and on each icon
     * tap, and -1 with the URL on dismissal. Nothing is shown when catalogTag is null.
     */
    public static void showAnswerErrorDialog(Activity context, String title, CatalogTagBean catalogTag, String buttonText, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139260);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_spell_word_answer_wrong);
            dialog.setCancelable(false);

            // One typeface object is fetched once and reused for the title, the phonetic text and
            // the word so they all render in the same font.
            Typeface typeface = TextViewAdaptationUtil.getFullTypeface();

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            tv_title.setTypeface(typeface);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            if (catalogTag != null) {
                //tagDescription中保存了生字词详情，实体类SpellingBean格式的json字符串
                String tagDescription = catalogTag.getTagDescription();
                //发音图标
                ImageView voiceImg = dialog.findViewById(R.id.img_topic_voice);
                // The SpellingBean is parsed only here, so the audio, phonetic and definition
                // views are filled only when a description string exists; with an empty
                // description they keep their layout defaults while the word text below is still
                // set.
                if (!TextUtils.isEmpty(tagDescription)) {
                    SpellingBean spellingBean = SpellWordTopicUtil.getSpellingBeanFromStr(tagDescription);
                    // The audio URL is chosen by SpellWordTopicUtil.getAudioFileByPriorityAmerican
                    // from the parsed bean; an empty result hides the icon and its label but keeps
                    // their space.
                    String wordsUrl = SpellWordTopicUtil.getAudioFileByPriorityAmerican(spellingBean);
                    if (!TextUtils.isEmpty(wordsUrl)) {
                        voiceImg.setVisibility(View.VISIBLE);
                        voiceImg.setTag(wordsUrl);
                    } else {
                        voiceImg.setVisibility(View.INVISIBLE);
                        dialog.findViewById(R.id.tv_topic_voice).setVisibility(View.INVISIBLE);
                    }
                    voiceImg.setOnClickListener(v -> {
                        AppMethodBeat.i(139328);
                        if (clickListener != null) {
                            clickListener.back(4, voiceImg.getTag());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(139328);
                    });

                    // Fires once before the dialog is shown, with the URL or null when no audio
                    // was found.
                    if (clickListener != null) {
                        clickListener.back(4, voiceImg.getTag());
                    }
                    //单词音标
                    TextView tv_topic_symbol = dialog.findViewById(R.id.tv_en_topic_symbol);
                    tv_topic_symbol.setTypeface(typeface);
                    String phonetic = SpellWordTopicUtil.getPhonetic(spellingBean);
                    // When SpellWordTopicUtil.isHiddenPhonetic says the phonetic should not be
                    // shown, the view turns INVISIBLE instead of GONE, so the word and definition
                    // stay in place.
                    if (!SpellWordTopicUtil.isHiddenPhonetic(phonetic)) {
                        tv_topic_symbol.setText(phonetic);
                    } else {
                        tv_topic_symbol.setVisibility(View.INVISIBLE);
                    }
                    //单词中文意思
                    TextView tv_topic_explanation = dialog.findViewById(R.id.tv_cn_topic_content);
                    tv_topic_explanation.setText(spellingBean.getCnDefinition());
                }

                //题目内容
                TextView tv_topic_content = dialog.findViewById(R.id.tv_en_topic_content);
                tv_topic_content.setTypeface(typeface);
                // The word shown comes from the tag name, not from the parsed bean, so it is
                // filled even when the description is empty.
                tv_topic_content.setText(catalogTag.getTagName());

                // OK only dismisses; the dismiss listener below sends code -1 with the audio tag.
                Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
                buttonOk.setText(buttonText);
                buttonOk.setOnClickListener(v -> {
                    AppMethodBeat.i(139325);
                    Utils.dismissDialog(dialog);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(139325);
                });

                dialog.setOnDismissListener(dialogInterface -> {
                    AppMethodBeat.i(139322);
                    if (clickListener != null) {
                        clickListener.back(-1, voiceImg.getTag());
                    }
                    AppMethodBeat.o(139322);
                });
                dialog.show();
                // Sets the window width to 80 percent of the display width after show(), as in the
                // other answer card.
                setDialogSize(context, dialog, 0.8f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139260);
    }

    /**
     * 重新设置Dialog宽度
     */
    public static void setDialogSize(Activity activity, Dialog dialog, float ratioWidth) {
        AppMethodBeat.i(139262);
        // Sets the dialog window width to ratioWidth times the display width and leaves height and
        // other attributes as they were; for example 1080 × 0.9 gives 972 pixels, with the cast to
        // int truncating any fraction.
        Display display = activity.getWindowManager().getDefaultDisplay();
        //获取对话框当前的布局属性
        Window dialogWindow = dialog.getWindow();
        // A dialog without a window is left unchanged; the attributes are read, changed and
        // written back so the other fields keep their current values.
        if (dialogWindow != null) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            Point point = new Point();
            display.getSize(point);
            //宽度设置为屏幕的比例
            attributes.width = (int) (point.x * ratioWidth);
            dialog.getWindow().setAttributes(attributes);
        }
        AppMethodBeat.o(139262);
    }

    /**
     * Shows a non-cancelable card with a streak count and no buttons, which closes itself once the
     * clock reaches endTime (epoch milliseconds) and then calls back with -1 and null. Returns the
     * dialog so the caller can close it earlier, or null if building failed.
     */
    public static Dialog showPrefectAboveFiveDialog(final Activity context, int perfectCount, final long endTime, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139268);
        Dialog dialog;
        try {
            dialog = new Dialog(context, R.style.TransparentDialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.dialog_spell_word_prefect_above_five, null, false);
            dialog.setContentView(contentView);
            dialog.setCancelable(false);

            // The interval first emits one second after subscription and then every second, so a
            // deadline already past still leaves the card up for about one second. For example,
            // with endTime equal to now plus 3000 ms, the ticks at roughly 1 s and 2 s do nothing
            // and the tick at 3 s closes the card.
            Disposable disposable = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        AppMethodBeat.i(139320);
                        // Only the deadline tick sends code -1; a caller that dismisses the
                        // returned dialog itself gets no callback.
                        if (System.currentTimeMillis() >= endTime) {
                            Utils.dismissDialog(dialog);
                            if (clickListener != null) {
                                clickListener.back(-1, null);
                            }
                        }
                        AppMethodBeat.o(139320);
                    });

            // Disposing on dismissal stops the timer no matter who closes the dialog, so no tick
            // runs after the card is gone.
            dialog.setOnDismissListener(dialogInterface -> {
                AppMethodBeat.i(139319);
                disposable.dispose();
                AppMethodBeat.o(139319);
            });

            // setType(1) is applied before the count so the view renders the count in that mode.
            NormalPerfectCount normalPerfectCount = dialog.findViewById(R.id.ll_perfect_count);
            normalPerfectCount.setType(1);
            normalPerfectCount.setPerfectCount(perfectCount);

            dialog.show();
            // After show(), the content view animates to scale 1 and alpha 1 with a bounce
            // interpolator; the animator starts on its own without a start() call.
            contentView.animate().scaleX(1).scaleY(1).alpha(1)
                    .setInterpolator(new BounceInterpolator());
        } catch (Exception e) {
            // On failure the app exits; the closing AppMethodBeat.o is called here too because the
            // early return skips the one at the end.
            e.printStackTrace();
            AppManager.getAppManager().appExit();
            AppMethodBeat.o(139268);
            return null;
        }
        AppMethodBeat.o(139268);
        return dialog;
    }

    /**
     * Same self-closing streak card as showPrefectAboveFiveDialog, using the same layout, but with
     * no entry animation and a different background image set on the count view. It closes at
     * endTime with callback -1 and null, and returns the dialog or null on failure.
     */
    public static Dialog showChineseBasicPrefectAboveFiveDialog(final Activity context, int perfectCount, final long endTime, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139270);
        Dialog dialog;
        try {
            dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_spell_word_prefect_above_five);
            dialog.setCancelable(false);

            Disposable disposable = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                AppMethodBeat.i(139318);
                if (System.currentTimeMillis() >= endTime) {
                    Utils.dismissDialog(dialog);
                    if (clickListener != null) {
                        clickListener.back(-1, null);
                    }
                }
                AppMethodBeat.o(139318);
            });

            dialog.setOnDismissListener(dialogInterface -> {
                AppMethodBeat.i(139317);
                disposable.dispose();
                AppMethodBeat.o(139317);
            });

            NormalPerfectCount normalPerfectCount = dialog.findViewById(R.id.ll_perfect_count);
            // The background is replaced before the type and count are set.
            normalPerfectCount.setBackground(Utils.getDrawable(context, R.mipmap.liandui_baise));
            normalPerfectCount.setType(1);
            normalPerfectCount.setPerfectCount(perfectCount);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
            AppMethodBeat.o(139270);
            return null;
        }
        AppMethodBeat.o(139270);
        return dialog;
    }

    /**
     * Shows a non-cancelable rest-period notice whose message counts down to endTime once per
     * second and closes itself at the deadline. Pressing the button closes it at once and calls
     * back with code 0; closing at the deadline sends no callback. The title divider is hidden
     * along with an empty title.
     */
    public static void showCustomCenterDialogWithCountdownTimeMessage(Activity context, String title, final long endTime, String discipline, String buttonText, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139271);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_no_cancel_and_center);
            dialog.setCancelable(false);

            final TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            // The message is filled once before the timer starts, so the text is correct during
            // the first second before any tick arrives.
            tv_message.setText(getCountdownTimeString(endTime, discipline));

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(buttonText);

            // Each tick on the main thread either refreshes the remaining time or, once the clock
            // passes endTime, dismisses the dialog; the dismiss listener then disposes this
            // subscription.
            final Disposable disposable = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        AppMethodBeat.i(139316);
                        if (System.currentTimeMillis() < endTime) {
                            tv_message.setText(getCountdownTimeString(endTime, discipline));
                        } else {
                            Utils.dismissDialog(dialog);
                        }
                        AppMethodBeat.o(139316);
                    });

            //倒计时结束自动关闭时也停止计时
            dialog.setOnDismissListener(dialogInterface -> disposable.dispose());

            // The button disposes the timer explicitly even though dismissal already triggers the
            // listener that disposes it; disposing twice has no further effect in RxJava.
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139315);
                Utils.dismissDialog(dialog);
                disposable.dispose();
                if (clickListener != null) {
                    clickListener.back(0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139315);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139271);
    }

    /**
     * Builds the rest-period message by inserting the remaining time text, from
     * TimeUtil.compareTimeInterval of now and endTime, into one of two templates. Both templates
     * say the user is resting after three wrong answers in a row and may continue after the given
     * time; science and knowledge disciplines use the wording for questions, all others the
     * wording for attempts.
     */
    private static String getCountdownTimeString(long endTime, String discipline) {
        AppMethodBeat.i(139272);
        String longNow = TimeUtil.compareTimeInterval(System.currentTimeMillis(), endTime);
        String tip;
        // The choice depends only on discipline as judged by BookUtil.isScience and
        // BookUtil.isKnowledge.
        if (BookUtil.isScience(discipline) || BookUtil.isKnowledge(discipline)) {
            tip = "抱歉，由于你之前连错了3题，目前处于休息状态， 无法继续做题。请在%s之后，再来做题。";
        } else {
            tip = "抱歉，由于你之前连错了3次，目前处于休息状态， 无法继续做题。请在%s之后，再来做题。";
        }
        // The single %s slot takes the time string; the default locale is passed to format, but
        // the templates contain no locale-dependent number or date fields.
        String result = String.format(Locale.getDefault(), tip, longNow);
        AppMethodBeat.o(139272);
        return result;
    }

    /**
     * Shows a non-cancelable message with an optional title and one button; pressing it dismisses
     * the dialog and calls back with code 0 and null.
     */
    public static void showCustomNoCancelDialog(Activity context, String title, String text, String buttonText, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139274);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_no_cancel);
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            tv_message.setText(text);

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(buttonText);
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139313);
                Utils.dismissDialog(dialog);
                if (clickListener != null) {
                    clickListener.back(0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139313);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139274);
    }

    /**
     * Same behaviour and callback code 0 as showCustomNoCancelDialog, but with a layout that
     * centres the content.
     */
    public static void showCustomNoCancelAndCenterDialog(Activity context, String title, String text, String buttonText, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139277);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_no_cancel_and_center);
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            tv_message.setText(text);

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(buttonText);
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139311);
                Utils.dismissDialog(dialog);
                if (clickListener != null) {
                    clickListener.back(0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139311);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139277);
    }

    /**
     * Shows a centred message with only an OK button; the cancel button is wired but then hidden
     * with GONE, so it cannot be pressed. OK dismisses and calls back with code 0 and null.
     */
    public static void showCustomCenterDialog(Activity context, final String title, final String text, final String okBtnName, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139278);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_center);
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            tv_message.setText(text);

            Button buttonCancel = dialog.findViewById(R.id.dialog_btn_cancel);
            buttonCancel.setOnClickListener(v -> {
                AppMethodBeat.i(139307);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139307);
            });
            // The listener set just above remains attached, but a GONE view takes no space and
            // receives no taps.
            buttonCancel.setVisibility(View.GONE);

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(okBtnName);
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139304);
                Utils.dismissDialog(dialog);
                if (clickListener != null) {
                    clickListener.back(0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139304);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139278);
    }

    /**
     * Same dialog and callback as the five-argument showCustomCenterDialog, but returns the Dialog
     * so the caller can dismiss it from code, or null if building failed and the app exit was
     * started.
     */
    public static Dialog showNewCustomCenterDialog(Activity context, final String title,
                                                   final String text, final String okBtnName, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139279);
        Dialog dialog;
        try {
            dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_center);
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            tv_message.setText(text);

            Button buttonCancel = dialog.findViewById(R.id.dialog_btn_cancel);
            buttonCancel.setOnClickListener(v -> {
                AppMethodBeat.i(139303);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139303);
            });
            buttonCancel.setVisibility(View.GONE);

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(okBtnName);
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139301);
                Utils.dismissDialog(dialog);
                if (clickListener != null) {
                    clickListener.back(0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139301);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
            AppMethodBeat.o(139279);
            // Matches the AppMethodBeat.i above before the early null return, as the normal path
            // does at the end.
            return null;
        }
        AppMethodBeat.o(139279);
        return dialog;
    }

    /**
     * Two-button confirm dialog: cancel dismisses and calls back with -2, OK dismisses and calls
     * back with -1. In this overload OK reports -1, whereas the one-button dialogs report 0, so
     * callers must check for -1 here.
     */
    public static void showCustomCenterDialog(Activity context, String title, String text, String okBtnName,
                                              String cancelBtnName, final DialogUtil.CallBack clickListener) {
        AppMethodBeat.i(139281);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_center);
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            tv_message.setText(text);

            Button buttonCancel = dialog.findViewById(R.id.dialog_btn_cancel);
            buttonCancel.setText(cancelBtnName);
            buttonCancel.setOnClickListener(v -> {
                AppMethodBeat.i(139299);
                Utils.dismissDialog(dialog);
                if (clickListener != null) {
                    // Code -2 is sent only from the cancel button; back-key dismissal is
                    // impossible because the dialog is not cancelable.
                    clickListener.back(-2, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139299);
            });

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(okBtnName);
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139298);
                Utils.dismissDialog(dialog);
                if (clickListener != null) {
                    clickListener.back(-1, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139298);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139281);
    }

    /**
     * One-button centred message with no callback; OK only dismisses, and the hidden cancel button
     * is never reachable.
     */
    public static void showCustomCenterDialog(Activity context, String title, String text, String okBtnName) {
        AppMethodBeat.i(139286);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_custom_center);
            dialog.setCancelable(false);

            TextView tv_title = dialog.findViewById(R.id.dialog_title);
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
                dialog.findViewById(R.id.spit_line).setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            TextView tv_message = dialog.findViewById(R.id.dialog_message);
            tv_message.setText(text);

            Button buttonCancel = dialog.findViewById(R.id.dialog_btn_cancel);
            buttonCancel.setOnClickListener(v -> {
                AppMethodBeat.i(139297);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139297);
            });
            buttonCancel.setVisibility(View.GONE);

            Button buttonOk = dialog.findViewById(R.id.dialog_btn_ok);
            buttonOk.setText(okBtnName);
            buttonOk.setOnClickListener(v -> {
                AppMethodBeat.i(139296);
                Utils.dismissDialog(dialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139296);
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139286);
    }

    /**
     * Shows an image in a zoomable PhotoView inside a non-cancelable dialog. It closes on the
     * close icon, on a tap on the photo, or on a tap outside the photo. Accepts a plain Context;
     * the width is set to 90 percent only when the context is an Activity.
     */
    public static void showPhotoViewCustomCenterDialog(Context context, final String uri) {
        AppMethodBeat.i(139289);
        try {
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);

            dialog.setContentView(R.layout.dialog_photo_custom_center);
            dialog.setCancelable(false);

            ImageView mColseImage = dialog.findViewById(R.id.activity_show_question_img_close_btn);
            mColseImage.setOnClickListener(v -> {
                AppMethodBeat.i(139294);
                Utils.dismissDialog(dialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139294);
            });

            PhotoView mContentImageView = dialog.findViewById(R.id.activity_show_question_img_content_iv);
            // Both tap listeners dismiss, so any single tap on or around the picture closes the
            // viewer.
            mContentImageView.setOnPhotoTapListener((view, v, v1) -> {
                AppMethodBeat.i(139293);
                Utils.dismissDialog(dialog);
                AppMethodBeat.o(139293);
            });
            mContentImageView.setOnOutsidePhotoTapListener(imageView -> {
                AppMethodBeat.i(139292);
                Utils.dismissDialog(dialog);
                AppMethodBeat.o(139292);
            });
            // A URI containing base64 is treated as inline data: the text after base64 and one
            // more character is decoded. For example, in data:image/png;base64,AAAA the word
            // starts at index 15, so decoding starts at 22, just past the comma. A null uri throws
            // here and reaches the outer catch.
            if (uri.contains("base64")) {
                try {
                    //如果是base64 那么截取
                    Bitmap bitmap = BitmapUtils.convertBase64ToBitmap(uri.substring(uri.indexOf("base64") + 7));
                    mContentImageView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    // A decoding failure shows a toast with the exception message, and the dialog
                    // is still shown with an empty image.
                    CustomToastUtil.showInfoToast("图片损坏" + e.getMessage());
                }
            } else {
                // Any other string is handed to Glide as a load source, so URLs and other sources
                // Glide accepts load asynchronously into the view.
                Glide.with(context).load(uri).into(mContentImageView);
            }

            dialog.show();

            // Without an Activity there is no WindowManager to size from, so the dialog keeps the
            // width from its layout and style.
            if (context instanceof Activity) {
                setDialogSize((Activity) context, dialog, 0.9f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139289);
    }

    /**
     * 显示连对弹框，靠屏幕右侧显示
     *
     * @param context      上下文
     * @param anchor       弹框位置参照的View
     * @param perfectCount 个数
     */
    public static void showPopWindow(Context context, View anchor, int perfectCount) {
        // Creates a popup from layout_right_anim, places it at the screen's right edge below the
        // anchor or above it when space below is short, and sets the count on its
        // NormalPerfectCount. The popup is not returned to the caller.
        AppMethodBeat.i(139290);
        try {
            // The cast requires an Activity; any other Context throws here and the outer catch
            // exits the app.
            Activity activity = (Activity) context;
            View view = activity.getLayoutInflater().inflate(R.layout.layout_right_anim, null, false);
            //创建一个PopupWidow对象
            PopupWindow popupWindow = new PopupWindow(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The inflated view becomes the popup content, and later lookups such as the count
            // view go through getContentView().
            popupWindow.setContentView(view);

            //点击外部不关闭弹窗
            popupWindow.setOutsideTouchable(false);
            //透明背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));

            // Positions are absolute screen coordinates from calculatePopWindowPos, so gravity
            // START|TOP makes them offsets from the screen's top-left corner.
            int[] pos = calculatePopWindowPos(anchor, view);
            popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, pos[0], pos[1]);

            NormalPerfectCount normalPerfectCount = popupWindow.getContentView().findViewById(R.id.ll_perfect_count);
            normalPerfectCount.setPerfectCount(perfectCount);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(139290);
    }

    /**
     * 计算PopWindow显示的位置<br>
     * 如果屏幕高度不够展示PopWindow了，就从上面展开否则从下面展开<br>
     *
     * @param anchor      依赖的View
     * @param contentView 要显示的PopWindow的内容
     * @return 要设置的数组x和y
     */
    private static int[] calculatePopWindowPos(View anchor, View contentView) {
        AppMethodBeat.i(139291);
        // Returns {x, y} for the popup's top-left corner. The popup is always right-aligned to the
        // screen, and it goes below the anchor unless the space under the anchor is smaller than
        // the popup's height, in which case it goes above. For example, with screen height 1920,
        // anchor top 1700, anchor height 100 and popup height 200, the space below is 120, so y =
        // 1700 - 200 = 1500; with anchor top 1000 it would be 1000 + 100 = 1100.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchor.getHeight();
        final int screenHeight = Utils.getScreenHeight(anchor.getContext());
        final int screenWidth = Utils.getScreenWidth(anchor.getContext());
        // measure(0, 0) passes an UNSPECIFIED spec with size 0 in both directions, so the content
        // reports its natural size before it is attached; without this the measured width and
        // height would be 0.
        contentView.measure(0, 0);
        final int popupHeight = contentView.getMeasuredHeight();
        final int popupWidth = contentView.getMeasuredWidth();
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        if (isNeedShowUp) {
            // x is the same on both branches: screen width minus popup width, e.g. 1080 - 300 =
            // 780, so the right edge touches the screen edge.
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] - popupHeight;
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        AppMethodBeat.o(139291);
        return windowPos;
    }

    /**
     * Plain holder for four dialog strings: title, body text, confirm label and cancel label. It
     * has no logic, and every field stays null until its setter is called.
     */
    public static class DialogBean {
        private String title;
        private String contextText;
        private String confirmText;
        private String cancelText;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContextText() {
            return contextText;
        }

        public void setContextText(String contextText) {
            this.contextText = contextText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }
    }
}
