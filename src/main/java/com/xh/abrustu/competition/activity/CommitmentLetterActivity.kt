/*
 * Shows the commitment letter for one match round and lets the user sign and submit it. initView
 * reads matchId, roundNum and isShowSign from the launching extras, and initData uses the first
 * two to fetch any existing commitment and decide which parts of the screen are shown.
 * initListener sets up a two-step submit: the drawn signature is first written as a PNG to
 * signaturePath, then uploaded. The upload's returned string is then saved as the commitment for
 * that match and round. Submitting stays disabled until a signature has been saved locally.
 */
package com.xh.abrustu.competition.activity

import android.view.View
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.CommonApiImpl
import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.abrustu.networkapi.entity.CptCommitmentResponse
import com.xh.abrustu.refereearea.view.SignatureDialog2
import com.xh.brush.activity.BaseComponentActivity
import com.xh.brush.util.BrushToastUtil
import com.xh.common.db.FileUtil
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.GlideUtils
import com.xh.common.util.KotlinUtils
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import kotlinx.android.synthetic.main.activity_commitment_letter.*
import java.io.File
import java.util.Date

class CommitmentLetterActivity: BaseComponentActivity() {

    private var matchId : String? = null

    private var roundNum : Int? = 0

    /**
     * Built once per activity instance from the current time in millis, so each instance gets its
     * own file, and signing again in the same instance overwrites it.
     */
    var signaturePath = FileUtil.getJudgeApplyFilePath() + File.separator + "signature" + System.currentTimeMillis() + ".png"

    private var isShowSign : Boolean? = true

    override fun initView() {
        super.initView()

        matchId = intent.extras?.getString("matchId")

        roundNum = intent.extras?.getInt("roundNum",0)

        isShowSign =  intent.extras?.getBoolean("isShowSign")

        submitImage.isEnabled = false
    }

    override fun initListener() {
        super.initListener()

        iv_back.setOnClickListener {
            finish()
        }

        signatureThumb.setOnClickListener {
            // A null bitmap leaves the thumbnail, the file and the disabled submit button
            // unchanged.
            SignatureDialog2.show(this) {
                try {
                    if (it != null) {
                        signatureThumb.setImageBitmap(it)
                        // If saving throws, the thumbnail already shows the new signature but
                        // submit stays disabled and an error toast appears.
                        KotlinUtils.saveBitmap(signaturePath,it)
                        submitImage.setImageResource(R.mipmap.btn_tijiao_blue)
                        submitImage.isEnabled = true
                    }
                }catch (e :Exception){
                    CustomToastUtil.showErrorToast("签名文件保存失败")
                }

            }
        }

        submitImage.setOnClickListener {
            val path = File(signaturePath)
            // Guards against tapping submit when no signature file has been written yet.
            if (!path.exists()){
                showToast("签名文件不存在")
                return@setOnClickListener
            }
            showLoader()
            // The string returned by the upload is passed as the signature reference to
            // saveCommitment. The loader is closed on each success and error path of both calls.
            CommonApiImpl.getCommonApi().uploadFile(signaturePath,object : AbstractOnApiListener<String>() {
                override fun onSuccess(data: String?) {
                    CptGameApiImpl.getCptGameApi().saveCommitment(matchId,roundNum!!,data,object : AbstractOnApiListener<Boolean>(){
                        override fun onSuccess(data: Boolean?) {
                            closeLoader()
                            BrushToastUtil.showSuccessToast(context,"保存成功")
                            // Result code 200 lets the caller know the commitment was saved.
                            setResult(200)
                            finish()
                        }

                        override fun onError(bean: RequestFailBean?) {
                            closeLoader()
                            Utils.httpFailed(this@CommitmentLetterActivity,bean)
                        }

                    })
                }

                override fun onError(bean: RequestFailBean?) {
                   closeLoader()
                    showToast("签名上传失败")
                }

            })

        }
    }

    override fun initData() {
        super.initData()
        showLoader()
        CptGameApiImpl.getCptGameApi().findCommitment(matchId,roundNum!!,object : AbstractOnApiListener<CptCommitmentResponse>(){
            override fun onSuccess(data: CptCommitmentResponse?) {
                closeLoader()
                if(data != null){

                    data.createTime?.let {
                        // createTime is used as epoch milliseconds.
                        val date  = Date(it)
                        val time = TimeUtil.getYea2DayCHNFromDate(date)
                        createTimeText.text = "签字时间：$time"
                        createTimeText.visibility = View.VISIBLE
                    }

                    // Drawing is possible only when the server has no signature URL, so an
                    // existing signature cannot be replaced here.
                    signatureThumb.isClickable = data.url.isNullOrEmpty()

                    if(data.commitmentWord != null){
                        commitmentWordText.text =  data.commitmentWord
                        commitmentWordText.visibility = View.VISIBLE
                    }

                    // With no URL, the signing layout and submit button are shown only if
                    // isShowSign is true. With a URL, the saved signature is shown and submit is
                    // hidden.
                    if(data.url.isNullOrEmpty()){
                        if (isShowSign == true){
                            signLayout.visibility = View.VISIBLE
                            submitImage.visibility = View.VISIBLE
                        }
                    }else{
                        GlideUtils.loadImage(data.url,signatureThumb)
                        signLayout.visibility = View.VISIBLE
                        submitImage.visibility = View.GONE
                    }
                }

            }

            override fun onError(bean: RequestFailBean?) {
                closeLoader()
                Utils.httpFailed(this@CommitmentLetterActivity,bean)
            }

        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commitment_letter
    }


}
