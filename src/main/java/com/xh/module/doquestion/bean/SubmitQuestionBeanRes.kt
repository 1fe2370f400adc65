/*
 * Holds the answer id from a submission response, which may be null.
 */
package com.xh.module.doquestion.bean

data class SubmitQuestionBeanRes (
   var  answerId: String?
)
{
}
