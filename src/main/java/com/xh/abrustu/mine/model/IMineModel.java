package com.xh.abrustu.mine.model;

/**
 * Model of the mine page; the page reads the user straight from UserManager and the user table,
 * so it holds no data calls of its own.
 */
public interface IMineModel {
}
