package com.xh.common.socketv2.constant;

/**
 * Header codes. When an incoming header action equals ACTION_RESP, the pending timeout in
 * SocketConnectHelperV2 is cancelled.
 */
public interface SocketConstant {

    /**
     * socket = action 请求
     */
    int ACTION_REQ  =1;
    /**
     * socket = action 响应
     */
    int ACTION_RESP =2;


    int BUS = 0;

    int BUS_S = 2;

    /***
     * 握手
     */
    int WO_SHOU = 3;

    /***
     * 心跳
     */
    int XIN_TIAO = 5;

    /***
     * 做题
     */
    int ZUO_TI = 7;

    /***
     * 重连
     */
    int CHONG_LIAN = 11;
    /***
     * 匹配
     */
    int PI_PEI = 13;

    /***
     * 异常
     */
    int ERROR = 15;

    /***
     * 结束
     */
    int FINISH = 16;

    int ACTION= 110;


}
