package com.daltezo.text.span

import android.graphics.drawable.Drawable

// 暂无区分
class FormulaImageSpan(d: Drawable, source: String) : AlignCenterImageSpan(d, source) {
}
