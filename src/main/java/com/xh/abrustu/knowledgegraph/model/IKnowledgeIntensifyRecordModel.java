/*
 * Empty interface that declares no methods for its implementations.
 */
package com.xh.abrustu.knowledgegraph.model;

public interface IKnowledgeIntensifyRecordModel {
}
