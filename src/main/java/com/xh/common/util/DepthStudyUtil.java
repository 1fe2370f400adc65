/*
 * Formats study statistics and drives progress widgets. Changes between two fractions become
 * percentage values or signed rate strings, rounded half up to three decimals through BigDecimal.
 * Progress bars and labels are animated between integer values, and leaf ids are pulled from
 * knowledge graph nodes. main only prints sample values to the console.
 */
package com.xh.common.util;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepthStudyUtil {

    public static void main(String[] args) {
        System.out.println(Integer.MAX_VALUE);
        System.out.println(Long.MAX_VALUE);
        System.out.println((int) Integer.MAX_VALUE);
        System.out.println((int) (Long.MAX_VALUE));
        String changeRate = getChangeRate(0.097,0.092);
        System.out.println(changeRate);

    }
    // 格式化数值增加
    public static double getChangeValue(double before,double after){

        // Scales the difference to percentage points; before 0.5 and after 0.25 give 25.0.
        double rawValue = (before - after)*100 ;
        return getRoundedDouble(rawValue);
    }


    // 格式化百分比、涨幅
    public static String getChangeRate(double before,double after){
        // Works on the thousandth scale and divides by 10, which yields percentage points with up
        // to four decimals. For 0.097 and 0.092 the difference rounds to 5.0 and the result is
        // +0.5%. The sign comes from the raw difference because the magnitude uses its absolute
        // value, and any nonzero result below 0.01 is shown as the sign plus 小于0.01%.
        double rawValue = (before*1000 - after*1000) ;
        String prefix;
        if( rawValue == 0){
            prefix = "";
        }else if(rawValue < 0 ){
            prefix = "-";
        }else{
            prefix ="+";
        }
        double rawValue1 = getRoundedDouble(Math.abs(rawValue));
        double value =( rawValue1 )/10;
        return value == 0 ? "0%" :(value < 0.01 ?prefix+"小于"+0.01+"%":(prefix+value+"%"));
    }

    public static String getChangeRate2(double before,double after){
        float rawValue = (float) (before - after) ;
        String prefix;
        if( rawValue == 0){
            prefix = "";
        }else if(rawValue < 0 ){
            prefix = "-";
        }else{
            prefix ="+";
        }
        // Rounds the float difference to three decimals before scaling by 100, so 0.5 and 0.25
        // give +25.0%.
        double rawValue1 = (getRoundedDouble(Math.abs(rawValue)));
        float value =(float)( rawValue1*100 );
        return value == 0 ? "0%" :(value < 0.01 ?prefix+"小于"+0.01+"%":(prefix+value+"%"));
    }

    // 获取前两位小数
    private static double getDoubleToFixed(double value){
        value =  new BigDecimal(value).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }
    private static double getRoundedDouble(double value){
        // new BigDecimal(double) takes the exact binary value, so the rounding applies to that
        // value rather than to a decimal literal.
        return new BigDecimal(value).setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue();

    }


    // 获取掌握度进度
    public static double getMasteryProgress(double value){
        return getRoundedDouble(value * 100);
    }

    // 设置动画的进度效果
    public static void setAnimation(TextView textView,ProgressBar progressBar,int start,int end,int duration){

        // ofInt steps through whole numbers from start to end over duration milliseconds, and each
        // frame sets both the bar and a percent label.
        ValueAnimator  anim = ValueAnimator.ofInt(start, end).setDuration(duration);
        anim.addUpdateListener(animation -> {
            progressBar.setProgress((Integer) animation.getAnimatedValue());
            textView.setText(animation.getAnimatedValue() + "%");
        });
        anim.start();
    }

    public static void setAnimation(ProgressBar progressBar,int start,int end,int duration){
        ValueAnimator  anim = ValueAnimator.ofInt(start, end).setDuration(duration);
        anim.addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));
        anim.start();
    }

    // 获取所有的叶子节点
    public static List<String> getLeafNodes(List<KnowledgeGraphNodeBeanN> knowledgeGraphNodeBeans){
        List<String> knowledgeGraphIds = new ArrayList<>();

        for(KnowledgeGraphNodeBeanN node : knowledgeGraphNodeBeans){

            // Keeps the input order and collects ids only from nodes whose getLeaf is true.
            if(node.getLeaf()){
                knowledgeGraphIds.add(node.getId());
            }
        }
        return knowledgeGraphIds;
    }
}
