/*
 * Copies the "paperId" string extra from a DoQuestionAct's launch intent into the static
 * DoQuestionAct.mPaperId, which the activity reads while it sets itself up.
 */
package com.xh.module.doquestion.modules.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DoQuestionAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    AppMethodBeat.i(92782);
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoQuestionAct substitute = (DoQuestionAct)target;
    // With no extras, or no "paperId" key, the current static value stays, so an id from an
    // earlier launch survives.
    DoQuestionAct.mPaperId = substitute.getIntent().getExtras() == null ? DoQuestionAct.mPaperId : substitute.getIntent().getExtras().getString("paperId", DoQuestionAct.mPaperId);
    AppMethodBeat.o(92782);
  }
}
