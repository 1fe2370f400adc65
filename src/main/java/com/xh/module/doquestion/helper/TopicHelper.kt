/*
 * Decrypts and encrypts question text through EncryptAndDecryptQuestionUtils, checks whether a
 * type-10 question has any answer of content type 9, and sorts question and resource lists by
 * questionIndex. The decrypt helpers change the passed beans in place, and the list variant also
 * collects them into a new list. Encryption and decryption fall back to returning the input
 * unchanged when the utility throws. Callers therefore cannot tell from the result whether the
 * conversion happened.
 */
package com.xh.module.doquestion.helper

import com.xh.module.doquestion.bean.QuestionBean
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.xhcore.common.quesition.EncryptAndDecryptQuestionUtils

/**
 * <pre>
 *     desc   : 试题处理工具类
 * </pre>
 */
object TopicHelper {

        /**
         * 题目解密
         *
         * @param questionBean 原试题数据
         * @return 处理后试题
         */
        @JvmStatic
        fun decryptTopic(questionBean: QuestionBean?): QuestionBean? {
            // A null bean comes back as null. Otherwise the same instance is returned with its
            // stem and explanation replaced.
            if (null != questionBean) {
                questionBean.stemContent = decrypt(questionBean.stemContent)
                questionBean.explainContent = decrypt(questionBean.explainContent)
            }
            return questionBean
        }

        /**
         * 题目批量解密
         *
         * @param list 原试题数据list
         * @return 处理后试题数据list
         */
        @JvmStatic
        fun decryptTopic(list: List<QuestionBean>?): MutableList<QuestionBean> {
            // The returned list is new but holds the same bean objects, so entries in the caller's
            // list are decrypted too. A null list yields an empty list.
            val dataNeedList: MutableList<QuestionBean> = ArrayList()
            if (list != null) {
                for (questionBean in list) {
                    questionBean.stemContent = decrypt(questionBean.stemContent)
                    questionBean.explainContent = decrypt(questionBean.explainContent)
                    dataNeedList.add(questionBean)
                }
            }
            return dataNeedList
        }


        /**
         * 题目解密
         *
         * @param data 需要解密的内容
         * @return 已经解密后的内容
         */
        @JvmStatic
        fun decrypt(data: String?): String? {
            val decryptResult: String?
            if (data == null || data.isBlank()) {
                return data
            }

            // Any IllegalArgumentException, other Exception or Error from the utility is printed,
            // and the original text is returned. Content that cannot be decrypted therefore passes
            // through unchanged.
            decryptResult = try {
                EncryptAndDecryptQuestionUtils.decryptContent(data)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                data
            } catch (e: Exception) {
                e.printStackTrace()
                data
            } catch (e: Error) {
                e.printStackTrace()
                data
            }
            return decryptResult
        }

        /**
         * 题目加密
         *
         * @param data 需要加密的内容
         * @return 已经加密后的内容
         */
        @JvmStatic
        fun encrypt(data: String?): String? {
            val decryptResult: String?
            if (data == null || data.isBlank()) {
                return data
            }
            // Uses the same fallback as decrypt: on any thrown exception or error, the plain input
            // is returned unencrypted.
            decryptResult = try {
                EncryptAndDecryptQuestionUtils.encryptContent(data)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                data
            } catch (e: Exception) {
                e.printStackTrace()
                data
            } catch (e: Error) {
                e.printStackTrace()
                data
            }
            return decryptResult
        }


        /**
         * 验证多小题的答案中是否存在内容类型为 9 的答案
         *
         * @param topicEntity 試題
         * @return 存在：true
         */
        @JvmStatic
        fun checkMultiSubsectionAnswerType(topicEntity: IQuestionInfo?): Boolean {
            if (topicEntity == null) {
                return false
            }
            val stem = topicEntity.stem
            val systemType = stem.systemType
            // Only system type 10 questions are inspected. Any other type returns false without
            // looking at the answers.
            if (systemType != 10) {
                return false
            }
            val answerList = topicEntity.answers
            if (answerList.isEmpty()) {
                //空答案,则结束
                return false
            }
            // Returns true at the first answer with content type 9. A list without one falls
            // through to false.
            for (i in answerList) {
                if (i.answerContentType == 9) {
                    return true
                }
            }
            return false
        }


        /**
         * 进行排序
         *
         * @param questionBeanList 题数据list
         * @return 再次排序后的数据
         */
        @JvmStatic
        fun sortQuestionBean(questionBeanList: List<QuestionBean>?): List<QuestionBean>? {
            // sortedWith returns a new list and is stable, so beans with equal questionIndex keep
            // their input order. A null input list returns null.
            return questionBeanList?.sortedWith(Comparator { o1, o2 ->
                compareValues(o1.questionIndex, o2.questionIndex)
            })
        }

        /**
         * 进行排序
         *
         * @param resourceBeanList 题外资源list
         * @return 再次排序后的数据
         */
        @JvmStatic
        fun sortResourceBean(resourceBeanList: List<ResourceBean>): List<ResourceBean> {
            // Applies the same stable ordering to resources. The input must be non-null and is not
            // modified.
            return resourceBeanList.sortedWith(Comparator { o1, o2 ->
                compareValues(o1.questionIndex, o2.questionIndex)
            })
        }

}
