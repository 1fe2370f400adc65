/*
 * Holds the integer codes used by the socket messages: Action has the outer action passed to
 * PkSocketManager.sendMsg, and Code has the header action and type values.
 */
package com.xh.common.socket

/**
 * Socket常量
 */
class SocketConstant {

    /**
     * 动作
     */
    interface Action {

        companion object {
            /**
             * 0x6E is 110 decimal. This is a plain val, not a const.
             */
            val ACTION_110: Int = 0x6E
        }
    }


    interface Code {

        /**
         * ACTION_REQ and ACTION_RESP fill the header action, and the other codes fill its type.
         * BUS_S and ACTION_RESP share the value 0x02, so a code is read only by the field it
         * belongs to. PkSocketApiImpl sends XIN_TIAO, PI_PEI, ZUO_TI, CHONG_LIAN and FINISH.
         */
        companion object {

            /**
             * 请求
             */
            const val ACTION_REQ: Int = 0x01;

            /**
             * 响应
             */
            const val ACTION_RESP: Int = 0x02;

            /***
             * 总线
             */
            const val BUS: Int = 0x00;

            /**
             * 请求用户-->服务，请求服务-->用户时，用这个总线id
             */
            const val BUS_S: Int = 0x02;

            /**
             * 握手
             */
            const val WO_SHOU: Int = 0x03;

            /**
             * 心跳
             */
            const val XIN_TIAO: Int = 0x05;

            /**
             * 做题
             */
            const val ZUO_TI: Int = 0x07;

            /**
             * 匹配
             */
            const val PI_PEI: Int = 0x0D;

            /**
             * 重连
             */
            const val CHONG_LIAN: Int = 0x0B;

            /**
             * 异常
             */
            const val ERROR: Int = 0x0F;

            /**
             * 结束
             */
            const val FINISH: Int = 0x10;
        }
    }


}
