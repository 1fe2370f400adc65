/*
 * Hosts a TopicListFragment in one container, sets the head title, and connects to an IXHAPI for
 * sending requests and receiving events. initView reuses a fragment that is already in the
 * container or creates one with the launching intent's extras. It then creates the api and
 * registers this activity as the api's handler. request stores the outgoing Req before forwarding
 * it, so onResponse can pass that same Req to AppRouter when errorCode is -3. Other error codes
 * show errorStr as a toast. New intents replace the current intent and go to the api, and
 * onDestroy detaches the api.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.AppRouter;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.presenter.impl.HistoryTopicListPresenter;
import com.xh.abrustu.homepage.ui.IHistoryTopicListView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.BaseFragment;
import com.xh.common.base.ISendRequest;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.JsonUtil;
import com.zalnerex.open.api.IXHAPI;
import com.zalnerex.open.api.IXHAPIEventHandler;
import com.zalnerex.open.api.XHAPIFactory;
import com.zalnerex.open.base.BaseRequest;
import com.zalnerex.open.base.BaseResponse;
import com.zalnerex.open.msg.SendMessageToXH;

public class HistoryTopicListActivity extends BaseActivity
    implements IHistoryTopicListView, ISendRequest, IXHAPIEventHandler {

  @BindView(R.id.fragment_container)
  FrameLayout mFragmentContainer;

  /**
   * Holds the last request passed to request(). It stays null if a response arrives before any
   * request was made.
   */
  private SendMessageToXH.Req req;
  private BaseFragment fragment;
  private IXHAPI api;

  @Override
  public XhBasePresenter initPresenter() {
    AppMethodBeat.i(2507);
    HistoryTopicListPresenter presenter = createPresenter();
    AppMethodBeat.o(2507);
    return presenter;
  }

  public HistoryTopicListPresenter createPresenter() {
    AppMethodBeat.i(2492);
    HistoryTopicListPresenter presenter = new HistoryTopicListPresenter();
    AppMethodBeat.o(2492);
    return presenter;
  }

  public int getLayoutResId() {
    return R.layout.activity_history_topic_list;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    AppMethodBeat.i(2495);
    super.onNewIntent(intent);
    // setIntent must come first because handleIntent reads getIntent(). Without it, the api would
    // see the original launch intent.
    setIntent(intent);
    handleIntent();
    AppMethodBeat.o(2495);
  }

  private void handleIntent() {
    AppMethodBeat.i(2497);
    try {
      // Any exception, including one raised while api is still null, is printed and swallowed, so
      // the activity keeps running.
      api.handleIntent(this.getIntent(), this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(2497);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
  }

  public void initView() {
    AppMethodBeat.i(2500);
    mHeadWidget.setTitleText(getString(R.string.home_page_topic_list));
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Reusing a TopicListFragment that the FragmentManager has restored avoids adding a second
    // instance to the container.
    if (fragmentManager.findFragmentById(R.id.fragment_container) instanceof TopicListFragment) {
      fragment = (BaseFragment) fragmentManager.findFragmentById(R.id.fragment_container);
    } else {
      fragment = new TopicListFragment();
      fragment.setArguments(getIntent().getExtras());
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The fragment is added only when it is new. show runs in both cases, so a restored but hidden
    // fragment becomes visible.
    if (!fragment.isAdded()) {
      transaction.add(R.id.fragment_container, fragment);
    }
    transaction.show(fragment);
    // This commit succeeds even after the state has been saved, but the transaction may then be
    // lost if the state is restored.
    transaction.commitAllowingStateLoss();
    // The api exists only from this point on. Calls to request() made earlier store req without
    // sending it.
    api = XHAPIFactory.createXHAPI(this);
    api.setEventHandler(this);
    AppMethodBeat.o(2500);
  }

  @Override protected void onPause() {
    AppMethodBeat.i(2501);
    super.onPause();
    EventBusUtil.sendMsg(new EventMsg("EVENT_TOPIC_LIST_ON_PAUSE"));
    AppMethodBeat.o(2501);
  }

  @Override
  protected void onDestroy() {
    AppMethodBeat.i(2502);
    Utils.clearTextLineCache();
    api.detach();
    super.onDestroy();
    AppMethodBeat.o(2502);
  }

  public void request(SendMessageToXH.Req req) {
    AppMethodBeat.i(2503);
    this.req = req;
    // Before initView has run, the request is recorded but not sent.
    if (api != null) {
      api.request(req);
    }
    AppMethodBeat.o(2503);
  }

  public void onRequest(BaseRequest req) {
    AppMethodBeat.i(2505);
    LogUtils.Companion.d("onRequest", JsonUtil.toJsonString(req));
    AppMethodBeat.o(2505);
  }

  public void onResponse(BaseResponse resp) {
    AppMethodBeat.i(2506);
    // For example, errorCode -3 routes to AppRouter.toArespuncOld with the saved req. Any other
    // value, such as 0, shows resp.errorStr as a toast.
    if (-3 == resp.errorCode) {
      AppRouter.toArespuncOld(this, req);
    } else {
      showToast(resp.errorStr);
    }
    LogUtils.Companion.d("onResponse", JsonUtil.toJsonString(resp));
    AppMethodBeat.o(2506);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Reports each focus change to the AppMethodBeat tracer.
    AppMethodBeat.at(this, hasFocus);
  }
}
