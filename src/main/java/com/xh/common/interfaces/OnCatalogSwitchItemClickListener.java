package com.xh.common.interfaces;

import com.xh.common.widget.multiLevelTree.Node;

import java.util.List;

/**
 * Told which catalogue nodes changed when a catalogue switch is tapped.
 */
public interface OnCatalogSwitchItemClickListener {
    void onClick(List<Node> nodes);
}
