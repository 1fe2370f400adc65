package com.xh.abrustu.homepage.model;

public interface ILookQuestionModel {

}
