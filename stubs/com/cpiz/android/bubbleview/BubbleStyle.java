// Stand-in for BubbleView's BubbleStyle (com.cpiz.android:bubbleview, not served): the sides a
// bubble's arrow can point to.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }
}
