/*
 * Implements the empty record-model interface and holds no state or behaviour.
 */
package com.xh.abrustu.knowledgegraph.model.impl;

import com.xh.abrustu.knowledgegraph.model.IKnowledgeIntensifyRecordModel;

public class KnowledgeIntensifyRecordModel implements IKnowledgeIntensifyRecordModel {
}
