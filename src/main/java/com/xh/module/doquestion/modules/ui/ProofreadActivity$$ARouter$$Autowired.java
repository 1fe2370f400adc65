/*
 * Fills ProofreadActivity's mPaperId from the launching intent when ARouter injects the activity.
 */
package com.xh.module.doquestion.modules.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ProofreadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    AppMethodBeat.i(93356);
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProofreadActivity substitute = (ProofreadActivity)target;
    // The static mPaperId keeps its current value when the intent has no extras or no "paperId"
    // string.
    substitute.mPaperId = substitute.getIntent().getExtras() == null ? substitute.mPaperId : substitute.getIntent().getExtras().getString("paperId", substitute.mPaperId);
    AppMethodBeat.o(93356);
  }
}
