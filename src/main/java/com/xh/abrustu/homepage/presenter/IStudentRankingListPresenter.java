package com.xh.abrustu.homepage.presenter;

/**
 * @description 学生排行相关的领域接口
 */
public interface IStudentRankingListPresenter {
}
