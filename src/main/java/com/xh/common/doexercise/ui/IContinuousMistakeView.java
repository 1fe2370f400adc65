/*
 * View contract for the continuous-mistake prompt, covering strengthen mode, pass or fail state
 * and SeaElection mode.
 */
package com.xh.common.doexercise.ui;

import com.xh.common.base.IBasicView;

public interface IContinuousMistakeView extends IBasicView {

	void showForStrengthen();

	void showView(int ancientSubscriptionWords, String failInfo, boolean isPass);

	void setUIForSeaElection();
}
