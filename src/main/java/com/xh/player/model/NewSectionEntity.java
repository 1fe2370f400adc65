/*
 * Holds one section that has pictures, an optional PowerPointEntity and an action recording. init
 * initializes each picture against the package root. After that, when actionFile is non-empty, it
 * reads the action file from the VideoRecordFile subfolder of the section directory, while audio
 * resolves to the VoiceFile subfolder. Each non-blank action line is split on commas, and its
 * first token becomes a MouseAction. The inherited interceptor, if set, may drop the line before
 * the ActionReader parses the rest. Read errors are printed, and parsing stops with the actions
 * gathered so far.
 */
package com.xh.player.model;

import android.text.TextUtils;

import com.xh.player.action.base.BaseAction;
import com.xh.player.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSectionEntity extends BaseSectionEntity implements Serializable {

    private static final String TAG = "NewSectionEntity";

    private ActionReader actionReader;

    /**
     * Subfolder inside the section directory that holds the audio file.
     */
    private static final String DIRECTORY_AUDIO = "VoiceFile";

    /**
     * Subfolder inside the section directory that holds the action file.
     */
    private static final String DIRECTORY_RECORD = "VideoRecordFile";

    private String name;
    private int sequence;

    /**
     * Filled through addPicture before init, which then initializes the pictures in list order.
     */
    private List<PictureEntity> pictures = new ArrayList<>();

    private PowerPointEntity powerPointEntity; // ppt幻灯


    public PowerPointEntity getPowerPointEntity() {
        return powerPointEntity;
    }

    public void setPowerPointEntity(PowerPointEntity powerPointEntity) {
        this.powerPointEntity = powerPointEntity;
    }

    @Override
    public void init(String unZipPath) {
        super.init(unZipPath);
        actionReader = new ActionReader(this);

        // Each picture receives the raw unZipPath argument, so its own path is resolved from the
        // package root, not from the section directory.
        for (int i = 0; i < pictures.size(); i++) {
            PictureEntity pictureEntity = pictures.get(i);
            pictureEntity.initEntity(unZipPath);
        }
        // TextUtils.isEmpty is true for null or "", so a section without an action file never
        // opens a file and keeps no parsed actions.
        if (!TextUtils.isEmpty(actionFile)) {
            initActions();
        }
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Package-private, so only classes in this package set the ordering value.
     */
    void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAudioFileFullPath() {
        // E.g. cwpUnZipPath "/a", directory "s2", audioFile "v.mp3" gives "/a/s2/VoiceFile/v.mp3"
        // with "/" separators.
        return cwpUnZipPath + File.separator + getDirectory() + File.separator + DIRECTORY_AUDIO + File.separator + audioFile;
    }

    public String getActionFileFullPath() {
        return cwpUnZipPath + File.separator + getDirectory() + File.separator + DIRECTORY_RECORD + File.separator + actionFile;
    }

    @Override
    public String getDirectory() {
        return directory;
    }

    @Override
    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /**
     * Returns the field itself, so changes to the returned list change this entity.
     */
    public List<PictureEntity> getPictures() {
        return pictures;
    }

    public void addPicture(PictureEntity pictureEntity) {
        pictures.add(pictureEntity);
    }


    @Override
    public String toString() {
        // Directory is printed first without a key, and pictures and actions are shown as counts.
        return (directory + ",audioFile=" + audioFile + ",totalTime=" + totalTime + ",Action = "
                + actionFile + ",Pictures = " + pictures.size() + ",Actions = " + actions.size());
    }

    private void initActions() {
        String actionFileFullPath = getActionFileFullPath();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(new File(actionFileFullPath)));
            String line = bufferedReader.readLine();
            while (line != null) {
                line = line.trim();
                if (line.length() != 0) {
                    ActionReader.ActionStringTokenizer tokenizer = new ActionReader.ActionStringTokenizer(line,
                            ",");
                    if (tokenizer.hasMoreElements()) {
                        MouseAction mouseAction = MouseAction.toEnum(tokenizer.nextToken());
                        // When the interceptor returns true, the rest of the tokens are never read
                        // and the line adds nothing; with no interceptor every line is parsed.
                        if (actionReaderInterceptor != null && actionReaderInterceptor.intercept(mouseAction)) {
                            // intercepted actions are skipped
                        } else {
                            BaseAction baseAction = actionReader.switchReadAction(tokenizer, mouseAction);
                            if (baseAction != null) {
                                // A null from the reader means the line yields no action.
                                addAction(baseAction);
                            }
                        }

                    }
                }
                line = bufferedReader.readLine();
            }
        } catch (FileNotFoundException e) {
            // A missing file only prints the trace; pictures stay initialized and the actions list
            // is unchanged.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releases the reader on every path, including after an exception.
            CloseUtils.closeIOQuietly(bufferedReader);
        }
    }

    /**
     * Appends in file order; nothing here clears earlier actions.
     */
    private void addAction(BaseAction action) {
        actions.add(action);
    }

}
