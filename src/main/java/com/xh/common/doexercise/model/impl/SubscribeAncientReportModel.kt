package com.xh.common.doexercise.model.impl

import com.xh.common.doexercise.contract.SubscribeAncientReportContract

/**
 * 描述：古诗号外的交互接口
 */
class SubscribeAncientReportModel: SubscribeAncientReportContract.Model {
}
