/*
 * Builds a row view from a fixed layout of an image, a title and a description, and fills those
 * three from XML attributes. The Butter Knife binding assigns the view fields, and
 * initAttributeSet then copies each attribute that is present into its view.
 */
package com.xh.abrustu.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class MineCellView extends BaseFrameLayout {
                @BindView(R.id.cellImage)
    ImageView        cellImage;
                           @BindView(R.id.cellTitle)
    TextView         cellTitle;
                                    @BindView(R.id.cellDescription)
    TextView         cellDescription;
    
    
    
    public MineCellView(Context context) {
        super(context);
    }
    
    public MineCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected int layoutId() {
        // This layout must hold views with the ids cellImage, cellTitle and cellDescription,
        // because the binding treats each one as required.
        return R.layout.view_mine_cell;
    }
    
    @Override
    protected void initAttributeSet(AttributeSet attributeSet) {
        // The bound fields are dereferenced below, so they must already be assigned when this
        // runs; a null field would throw NullPointerException.
        super.initAttributeSet(attributeSet);
        
        if (attributeSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.MineCellView);
            
            // index 1: image resource
            if (array.hasValue(1)) {
                cellImage.setImageResource(array.getResourceId(1, 0));
            }
            
            // index 2: title text
            if (array.hasValue(2)) {
                cellTitle.setText(array.getString(2));
            }
            
            // index 0: description text
            if (array.hasValue(0)) {
                String description = array.getString(0);
                // Null or empty text hides the description with INVISIBLE, so the row keeps its
                // space, while any other text is set and shown; without the attribute, visibility
                // stays as the layout sets it.
                if (TextUtils.isEmpty(description)) {
                    cellDescription.setVisibility(INVISIBLE);
                } else {
                    cellDescription.setText(description);
                    cellDescription.setVisibility(VISIBLE);
                }
            }
            
            if (array != null) {
                array.recycle();
            }
            
        }
    }
}
