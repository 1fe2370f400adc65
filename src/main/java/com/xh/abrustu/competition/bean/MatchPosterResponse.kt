package com.xh.abrustu.competition.bean

//比赛海报
/**
 * matchId : 1111111
 * matchType : 1
 * url : https://image.baidu.com/search/down?tn=download&word=download&ie=utf8&fr=detail&url=http%3A%2F%2Flbsimg.qunarzz.com%2Fhotel_img%2F1468%2F1f%2F0cb52518fb8d4cdd82e3ad13a022813d_R_1024_10000_Q90.jpg&thumburl=https%3A%2F%2Fimg1.baidu.com%2Fit%2Fu%3D332820160%2C2768369089%26fm%3D253%26fmt%3Dauto&uptime=1538896503&rsrc=detail_pic&topic=diannao_chaweb
 */

data class MatchPosterResponse(var matchId: String? = null,
                               var matchType: Int? = null,
                               var url: String? = null)
