package com.xh.abrustu.competition.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.common.db.questionBean.PKScene;
import com.xh.common.util.TimeUtil;

import java.util.List;

/**
 * Time line of a round's scenes: one cell a scene with its number and start/end time. The scene
 * at the current index is marked; the ones before it are shown as ended.
 */
public class SceneWheelView extends HorizontalScrollView {

    private static final int COLOR_ENDED = Color.parseColor("#A8AAB2");
    private static final int COLOR_CURRENT = Color.parseColor("#FF6A3D");
    private static final int COLOR_COMING = Color.parseColor("#303D6C");

    private final LinearLayout container;

    public SceneWheelView(Context context) {
        this(context, null);
    }

    public SceneWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    /**
     * @param scenes  the round's scenes in order
     * @param current index of the scene going on, -1 for none
     */
    public void setItems(List<PKScene> scenes, int current) {
        container.removeAllViews();
        if (scenes == null) {
            return;
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < scenes.size(); i++) {
            PKScene scene = scenes.get(i);
            Long end = scene.getActualEndTime() != null ? scene.getActualEndTime() : scene.getSceneEndTime();
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding / 2, padding, padding / 2);
            cell.setText("第" + scene.getSceneNumber() + "场\n" + TimeUtil.getTimeDetail(scene.getSceneStartTime())
                    + "\n" + TimeUtil.getTimeDetail(end));
            cell.setTextColor(current < 0 ? COLOR_COMING : i < current ? COLOR_ENDED : i == current ? COLOR_CURRENT : COLOR_COMING);
            cell.setSelected(i == current);
            container.addView(cell);
        }
    }
}
