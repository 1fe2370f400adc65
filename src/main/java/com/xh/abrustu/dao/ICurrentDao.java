/*
 * Supplies the current match id to code that holds this interface.
 */
package com.xh.abrustu.dao;

public interface ICurrentDao {

    String getMatchId();

}
