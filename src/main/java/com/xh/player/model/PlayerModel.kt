/*
 * Loads the courseware at cwpPath into a CwpEntity, takes its first section, checks that the
 * section's audio is AMR, then creates a player manager through the factory and prepares it at
 * previewTimePoint. Every status change goes to the presenter through the currentStatus setter.
 * The section supplies the paths, canvas sizes, background bitmaps, PDF cover blocks and actions.
 * Many members dereference the manager, the entity or baseSectionEntity with !! or lateinit, so
 * initCwpData must succeed before they are read. A map of every 75th handwriting stroke end, keyed
 * by action, lets callers find an action's index in the action list.
 */
package com.xh.player.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.Pair
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.player.action.base.BaseAction
import com.xh.player.action.pdf.PDFStrokesAction
import com.xh.player.audio.IPlayerManager
import com.xh.player.audio.PlayerManagerFactory
import com.xh.player.cover.model.CoverBlock
import com.xh.player.presenter.PlayerPresenter
import com.xh.player.util.ActionUtils
import com.xh.player.util.Base64
import com.xh.player.util.ImageUtils
import com.xh.player.util.audio.AmrConstant
import java.io.File

/**
 * Passes itself to CwpEntity as the init-error callback, and onError forwards such errors to the
 * presenter.
 */
class PlayerModel(private val playerPresenter: PlayerPresenter, private val cwpPath: String, private val playerManagerFactory: PlayerManagerFactory) : IPlayerModel, CwpEntity.CwpEntityInitError {

    private var mIPlayerManager: IPlayerManager? = null

    private var currCwpEntity: CwpEntity? = null

    private lateinit var baseSectionEntity: BaseSectionEntity

    /**
     * The setter notifies the presenter on every assignment, even when the value is unchanged, so
     * each reinitialization reports IDLE again.
     */
    override var currentStatus: Int = IDLE
        set(value) {
            field = value

            playerPresenter.onPlayerStatusChange(value)
        }

    override fun setPdfResourcePath(pdfResourcePath: String?) {
        this.pdfResourcePath = pdfResourcePath
    }

    private var pdfResourcePath: String? = null

    /**
     * The section must be a PDFSectionEntity or the cast throws. For a non-local PDF,
     * setPdfResourcePath must have been given a non-null path first, or the !! throws.
     */
    override fun getPdfResourcePath(): String {
        val pdfSectionEntity = baseSectionEntity as PDFSectionEntity
        return if (pdfSectionEntity.isLocal)
            baseSectionEntity.directoryAbsolutePath + File.separator + "pdf" + File.separator + pdfSectionEntity.pdfPath
        else
            pdfResourcePath!!
    }

    /**
     * Reading this before initPlayer has created the manager throws.
     */
    override val duration: Int
        get() = mIPlayerManager!!.duration

    override val courseSubType: String?
        get() = if (currCwpEntity != null) currCwpEntity!!.subCourseType else ""

    override var previewTimePoint: Int = 0

    /*播放流程相关*/

    /**
     * 初始化CWP文件
     */
    private fun initCWPEntityData(): CwpEntity {
        // The entity is stored before initCourse runs, so isInitError and the other getters read
        // this same instance during initSection.
        currCwpEntity = CwpEntity(cwpPath, this)
        currCwpEntity!!.initCourse()
        return currCwpEntity!!
    }

    private fun initPlayer(cwpEntity: CwpEntity?) {
        currentStatus = IDLE
        initSection(cwpEntity)
        // initSection may report an error without assigning baseSectionEntity, or may set
        // isInitError; either way no player is built.
        if (!::baseSectionEntity.isInitialized || isInitError) return
        initCachePointMap()
        val mediaPlayerDataSource = baseSectionEntity.audioFileFullPath
        // The manager is created once and reused by later initializations, so the presenter
        // callback is registered only once.
        if (mIPlayerManager == null) {
            mIPlayerManager = playerManagerFactory.create()
            mIPlayerManager!!.setCallBack(playerPresenter)
        }
        mIPlayerManager!!.initMediaPlayer(mediaPlayerDataSource)
        // Starts at the last position passed to seekTo, so a reinitialization resumes there
        // instead of at zero.
        mIPlayerManager!!.seekToProgress(previewTimePoint)
    }

    /**
     * 仅在手写类型为2且画布是图片类课件的情况下生效
     */
    override fun shouldCachePointEnable(): Boolean {
        // handWiringViewType dereferences currCwpEntity with !!, so this needs a loaded entity.
        if (handWiringViewType != 2)
            return false

        when (courseType) {
            "IMAGES_ZIP", "NONE", "IMAGE" -> return true
        }
        return false
    }

    /**
     * 初始化缓存缓存点
     */
    private fun initCachePointMap() {
        // Cleared first so entries from a previous section never survive, even when caching is now
        // disabled.
        cachePointMap.clear()
        if (!shouldCachePointEnable())
            return
        val allActions = getAllActions()
        var baseAction: BaseAction
        var count = 0
        for (i in allActions.indices) {
            baseAction = allActions[i]
            if (!ActionUtils.isHandWritingAction(baseAction))
                continue

            // Only handwriting stroke ends and canvas clears are counted. With a step of 75, the
            // 75th, 150th and later such actions are stored with their index in allActions. A
            // section with 74 of them leaves the map empty.
            if (baseAction.action == MouseAction.LBUTTONUP
                    || baseAction.action == MouseAction.CLEAR_CANVAS) {
                count++

                if (count % cachePointStep == 0) {
                    cachePointMap[baseAction] = i
                }
            }
        }
        Log.d(TAG, "cachePointMapSize:" + cachePointMap.size)
    }

    override fun seekTo(progress: Int) {
        // Kept so that initPlayer can seek back to this point.
        previewTimePoint = progress
        mIPlayerManager!!.seekToProgress(progress)
        playerPresenter.callOnProgressChange(progress)
    }

    override fun initCwpData() {
        val entity = initCWPEntityData()
        initPlayer(entity)
        // Skips the canvas-size callback when the load or the AMR check failed; initSection has
        // already reported the error.
        if (entity.isInitError) return
        playerPresenter.onInitCourseCanvasSize()
    }

    /**
     * Reads as true until an entity has been created.
     */
    override val isInitError: Boolean
        get() = currCwpEntity?.isInitError ?: true

    /**
     * 获取课讲布局宽高
     */
    override val courseWidthHeight: IntArray
        get() {
            var courseCanvasWidth = currCwpEntity!!.courseCanvasWidth
            var courseCanvasHeight = currCwpEntity!!.courseCanvasHeight
            // If either side is zero, both are replaced, so 800×0 becomes 1024×768 rather than
            // 800×768.
            if (courseCanvasWidth == 0 || courseCanvasHeight == 0) {
                courseCanvasWidth = DEFAULT_COURSE_WIDTH
                courseCanvasHeight = DEFAULT_COURSE_HEIGHT
            }

            return intArrayOf(courseCanvasWidth, courseCanvasHeight)
        }

    /**
     * 初始化SectionSliceEntity
     */
    private fun initSection(cwpEntity: CwpEntity?) {
        // isInitError reads currCwpEntity, which initCWPEntityData has just set to this same
        // entity.
        if (cwpEntity == null || cwpEntity.isEmpty || isInitError) {
            playerPresenter.onInitCwpError()
        } else {
            // Only the first section is played.
            baseSectionEntity = cwpEntity.getSection(0)
            var file_path = baseSectionEntity.audioFileFullPath
            val amrFile = File(file_path)
            // On a failed AMR header check, marking the entity as failed makes initPlayer return
            // before any player is created.
            if (!AmrConstant.isAmr(amrFile)) {
                //魔数校验不通过，不再播放
                playerPresenter.onInitCwpError()
                cwpEntity.isInitError = true
                playerPresenter.showToast("解析音频文件失败，文件不是AMR格式")
                return
            }
            playerPresenter.onInitPlayer()
        }
    }

    /**
     * 获取可以显示的背景图，已经解析完毕base64格式，如果背景图是base64.
     *
     * @return 数组的每个元素值left位置值和top位置值及bitmap的组合，默认为空
     */
    override val cwpBgPictures: Array<Pair<Bitmap?, IntArray>?>?
        get() {
            // Only a NewSectionEntity has pictures; any other section returns null instead of an
            // empty array.
            val sectionEntity = baseSectionEntity as? NewSectionEntity ?: return null
            val pictureEntities = sectionEntity.pictures
            val pictureSize = pictureEntities.size
            val bitmapStrArray = arrayOfNulls<Pair<Bitmap?, IntArray>>(pictureSize)
            val cwpUnZipPath = sectionEntity.cwpUnZipPath
            for (i in 0 until pictureSize) {
                val entity = pictureEntities[i]
                var bitmap: Bitmap? = null
                // A graphic file takes precedence over an inline Base64 image and is decoded as
                // ARGB_4444.
                if (entity.hasGraphic()) {
                    val graphicPath = cwpUnZipPath + File.separator + entity.graphic
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_4444
                    bitmap = ImageUtils.getBitmapByPath(graphicPath, options)
                } else if (entity.hasImage()) {
                    // A decode failure leaves the bitmap null, but the position pair is still
                    // stored, so the array length always equals the picture count.
                    try {
                        //解码出bitmap
                        val imgByte= Base64.decode(entity.getImage())
                        bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                val orthoIntArray = IntArray(2)

                // Left and top are converted with toInt, which truncates toward zero.
                orthoIntArray[0] = entity.left.toInt()
                orthoIntArray[1] = entity.top.toInt()
                bitmapStrArray[i] = Pair(bitmap, orthoIntArray)
            }

            return bitmapStrArray
        }

    override fun equalsStatus(status: Int): Boolean {
        return status == currentStatus
    }

    /*内部播放相关*/

    override fun getAllActions(): List<BaseAction> {
        return baseSectionEntity.actions
    }

    override fun startPlayer() {
        // The status is set, and the presenter notified, before playback actually starts.
        currentStatus = PLAY_ING
        mIPlayerManager!!.startMediaPlayer()
    }

    override fun pausePlayer() {
        currentStatus = PLAY_PAUSE
        mIPlayerManager!!.pauseMediaPlayer()
    }

    override fun onDestroy() {
        // Releases the media player but keeps the reference, so a later initPlayer reuses this
        // manager.
        mIPlayerManager?.releaseMediaPlayer()
    }

    override fun setVolume(volume: Float) {
        // Does nothing when no manager has been created yet.
        mIPlayerManager?.run {
            setVolume(volume)
        }
    }

    override//轴单位时间
    val axisUnit: Int
        get() = baseSectionEntity.axisUnit

    override fun onError() {
        playerPresenter.onInitCwpError()
    }

    override val courseType: String
        get() = if (currCwpEntity != null) currCwpEntity!!.courseWareType else ""

    override val subCourseType: String
        get() = if (currCwpEntity != null) currCwpEntity!!.subCourseType else ""

    override//手写类型
    val handWiringViewType: Int
        get() = currCwpEntity!!.handWritingType

    override fun setPlayerSpeed(speed: Float) {
        mIPlayerManager!!.setSpeed(speed)
    }

    override//如果Section没有PowerPoint对象，则返回0
    val powerPointCanvasHeight: Int
        get() {
            // Returns 0 both for a section that is not a NewSectionEntity and for one without a
            // PowerPoint entity.
            val sectionEntity = baseSectionEntity as? NewSectionEntity ?: return 0

            val powerPointEntity = sectionEntity.powerPointEntity
            return powerPointEntity?.courseCanvasHeight ?: 0
        }

    override fun getPptIndexFile(): String? {
        val sectionEntity = baseSectionEntity as? NewSectionEntity ?: return null

        val powerPointEntity = sectionEntity.powerPointEntity
        return if (powerPointEntity != null)
            sectionEntity.cwpUnZipPath + File.separator + powerPointEntity.pptIndexFile
        else
            null
    }

    override//如果Section不是PDF类型，则返回null
    val pDFCoverBlockList: List<CoverBlock>?
        get() {
            val entity = baseSectionEntity
            if (entity is PDFSectionEntity) {
                val coverListData = entity.coverListData
                // Parses the section's JSON cover data with the shared Gson instance and a
                // TypeToken, so the generic list type is kept.
                return gson.fromJson<List<CoverBlock>>(coverListData, object : TypeToken<List<CoverBlock>>() {}.type)
            }
            return null
        }

    override fun getStrokeActionNotePath(strokesAction: PDFStrokesAction): String {
        return baseSectionEntity.directoryAbsolutePath + File.separator + strokesAction.noteDir
    }

    override val courseFullHeight: Int
        get() = currCwpEntity?.courseFullHeight
                ?: 3968


    override val isMicroRecord: Boolean
        get() {
            // currCwpEntity is dereferenced with !!, so this needs a loaded entity.
            return currCwpEntity!!.name == "microRecord"
        }

    override//PDF默认的笔记文件地址
    val defaultStrokePath: String
        get() = baseSectionEntity.directoryAbsolutePath + File.separator + DEFAULT_PDF_STROKE_PATH

    override val isPlaying: Boolean
        get() = equalsStatus(PLAY_ING)

    override fun getPlayerSpeed(): Float {
        return mIPlayerManager!!.speed
    }

    override fun getAudioAmplitudeFile(): String {
        val entity = baseSectionEntity
        return entity.cwpUnZipPath + File.separator +
                entity.directory + File.separator +
                "audioAmplitude" + File.separator + "audioAmplitudeData"
    }

    /**
     * Each cached index is handed out once and then removed, so a second lookup for the same
     * action returns null. The HashMap uses BaseAction's equals and hashCode for lookups.
     */
    override fun cachePointMapGetAndRemove(action: BaseAction): Int? {
        if (cachePointMap.isEmpty()) {
            return null
        }

        val index = cachePointMap[action]
        if (index != null) {
            cachePointMap.remove(action)
        }
        return index
    }

    private val cachePointMap = HashMap<BaseAction, Int>()

    /**
     * Only every 75th counted stroke end or canvas clear becomes a cache point.
     */
    private val cachePointStep = 75

    companion object {



        /**
         * IDLE, PLAY_ING and PLAY_PAUSE are the values currentStatus takes and that equalsStatus
         * compares against.
         */
        const val IDLE = -1

        const val PLAY_ING = 0

        const val PLAY_PAUSE = 1

        private const val TAG = "PlayerModel"

        private val gson = Gson()


        //PDF默认的笔记轨迹存放
        private const val DEFAULT_PDF_STROKE_PATH = "default_pdf_stroke_path"


        /**
         * Used together with DEFAULT_COURSE_HEIGHT whenever the entity reports a zero width or
         * height.
         */
        private const val DEFAULT_COURSE_WIDTH = 1024


        private const val DEFAULT_COURSE_HEIGHT = 768
    }
}
