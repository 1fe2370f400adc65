/*
 * Switches a second header style between two layouts shown one at a time. The normal layout shows
 * a right-answer count and a remaining value; the plus-time layout shows no data. update picks
 * between them by pattern, and the two layout methods can also be called directly.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.TdConfig;
import com.xh.brush.view.base.BaseFrameLayout;

public class CptHeaderViewStyle2 extends BaseFrameLayout {
    @BindView(R.id.rightNumberText)
    public TextView rightNumberText;

    @BindView(R.id.surplusNumberText)
    public TextView surplusNumberText;

    @BindView(R.id.normalLayout)
    public ViewGroup normalLayout;

    @BindView(R.id.plusTimeLayout)
    public ViewGroup plusTimeLayout;

    @BindView(R.id.plusDescView)
    public ImageView plusDescView;

    public CptHeaderViewStyle2(Context context) {super(context);}

    public CptHeaderViewStyle2(Context context, AttributeSet attrs) {super(context, attrs);}

    public void updatePlusLayout(){
        AppMethodBeat.i(919);
        {
            plusTimeLayout.setVisibility(VISIBLE);
            normalLayout.setVisibility(GONE);
        }
        AppMethodBeat.o(919);
    }

    /**
     * Both numbers are written with String.valueOf. For example, rightNumber 5 and surplusNumber
     * 2.0 display as "5" and "2.0".
     */
    public void updateNormalLayout(int rightNumber,double surplusNumber){
        AppMethodBeat.i(924);
        {
            plusTimeLayout.setVisibility(GONE);
            normalLayout.setVisibility(VISIBLE);

            rightNumberText.setText(String.valueOf(rightNumber));
            surplusNumberText.setText(String.valueOf(surplusNumber));
        }
        AppMethodBeat.o(924);
    }

    public void update(int pattern,int rightNumber,double surplusNumber){
        AppMethodBeat.i(926);
        {
            // Only TdConfig.PATTERN_INTEGRAL selects the normal layout; intValue() makes the
            // comparison by value. Every other pattern shows the plus-time layout and ignores the
            // numbers.
            if(pattern==TdConfig.PATTERN_INTEGRAL.intValue()){
                updateNormalLayout( rightNumber, surplusNumber);
            }else{
                updatePlusLayout();
            }
        }
        AppMethodBeat.o(926);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_cpt_header_style2;
    }
}
