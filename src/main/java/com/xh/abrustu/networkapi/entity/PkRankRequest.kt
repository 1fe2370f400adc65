/*
 * Queries a ranking by class and season; rankType picks the overall or ranked-match board, and
 * rankKind picks the personal or class board.
 */
package com.xh.abrustu.networkapi.entity

data class PkRankRequest constructor(var classId: String,
                                     var season: Int, // 赛季
                                     var rankType: Int, // 0 总榜，1排位赛榜
                                     var rankKind: Int, // 0 个人榜，1班级榜
)
