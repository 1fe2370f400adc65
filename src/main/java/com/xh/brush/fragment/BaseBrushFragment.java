/*
 * Abstract fragment that adds nothing to LazyLoadFragment, whose lazy loading and MVP helpers it
 * takes on unchanged.
 */
package com.xh.brush.fragment;

public abstract class BaseBrushFragment extends LazyLoadFragment {
}
