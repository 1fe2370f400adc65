package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Course media object with eleven string fields and no nested objects.
 */
public class XHCourseObject
  implements XHMediaMessage.IMediaObject
{
  public String courseDate;
  public String courseDuration;
  public String courseId;
  public String courseSubTitle;
  public String courseTitle;
  public String courseUrl;
  public String lectureId;
  public String microTitle;
  public String topicId;
  public String username;
  public String workId;

  public boolean checkArgs()
  {
    return true;
  }

  /**
   * Any key missing from the bundle leaves its field null.
   */
  public void fromBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79965);
    this.courseId = paramBundle.getString("_xh_course_object_courseId");
    this.courseTitle = paramBundle.getString("_xh_course_object_courseTitle");
    this.courseSubTitle = paramBundle.getString("_xh_course_object_courseSubTitle");
    this.courseUrl = paramBundle.getString("_xh_course_object_courseUrl");
    this.courseDuration = paramBundle.getString("_xh_course_object_courseDuration");
    this.courseDate = paramBundle.getString("_xh_course_object_courseDate");
    this.microTitle = paramBundle.getString("_xh_course_object_microTitle");
    this.username = paramBundle.getString("_xh_course_object_username");
    this.lectureId = paramBundle.getString("_xh_course_object_lectureId");
    this.topicId = paramBundle.getString("_xh_course_object_topicId");
    this.workId = paramBundle.getString("_xh_course_object_workId");
    AppMethodBeat.o(79965);
  }

  public String getType()
  {
    return "course";
  }

  public void toBundle(Bundle paramBundle)
  {
    AppMethodBeat.i(79964);
    // Only these prefixed keys are read back by fromBundle.
    paramBundle.putString("_xh_course_object_courseId", this.courseId);
    paramBundle.putString("_xh_course_object_courseUrl", this.courseUrl);
    paramBundle.putString("_xh_course_object_courseTitle", this.courseTitle);
    paramBundle.putString("_xh_course_object_courseSubTitle", this.courseSubTitle);
    paramBundle.putString("_xh_course_object_courseDuration", this.courseDuration);
    paramBundle.putString("_xh_course_object_courseDate", this.courseDate);
    paramBundle.putString("_xh_course_object_microTitle", this.microTitle);
    paramBundle.putString("_xh_course_object_username", this.username);
    paramBundle.putString("_xh_course_object_lectureId", this.lectureId);
    paramBundle.putString("_xh_course_object_topicId", this.topicId);
    paramBundle.putString("_xh_course_object_workId", this.workId);
    // Plain copies for the receiving side. Some names differ from the fields: username goes out as
    // "userName", and the type is the fixed "MCRO_COURSE".
    paramBundle.putString("courseId", this.courseId);
    paramBundle.putString("url", this.courseUrl);
    paramBundle.putString("shareType", "MCRO_COURSE");
    paramBundle.putString("courseTitle", this.courseTitle);
    paramBundle.putString("courseSubTitle", this.courseSubTitle);
    paramBundle.putString("courseDuration", this.courseDuration);
    paramBundle.putString("courseDate", this.courseDate);
    paramBundle.putString("microTitle", this.microTitle);
    paramBundle.putString("userName", this.username);
    paramBundle.putString("lectureId", this.lectureId);
    paramBundle.putString("topicId", this.topicId);
    paramBundle.putString("workId", this.workId);
    AppMethodBeat.o(79964);
  }
}
