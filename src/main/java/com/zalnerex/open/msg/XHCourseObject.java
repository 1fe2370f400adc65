/*
 * Describes a course share item with eleven string fields and copies it to and from a flat Bundle.
 * toBundle writes every field under a "_xh_course_object_" key, then again under plain keys plus
 * shareType "MCRO_COURSE". fromBundle reads only the prefixed keys, so the plain copies are
 * one-way.
 */
package com.zalnerex.open.msg;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;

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
    // This always returns true, so no field is required. Missing keys simply come back as null in
    // fromBundle.
    return true;
  }

  public void fromBundle(Bundle bundle)
  {
    AppMethodBeat.i(79965);
    this.courseId = bundle.getString("_xh_course_object_courseId");
    this.courseTitle = bundle.getString("_xh_course_object_courseTitle");
    this.courseSubTitle = bundle.getString("_xh_course_object_courseSubTitle");
    this.courseUrl = bundle.getString("_xh_course_object_courseUrl");
    this.courseDuration = bundle.getString("_xh_course_object_courseDuration");
    this.courseDate = bundle.getString("_xh_course_object_courseDate");
    this.microTitle = bundle.getString("_xh_course_object_microTitle");
    this.username = bundle.getString("_xh_course_object_username");
    this.lectureId = bundle.getString("_xh_course_object_lectureId");
    this.topicId = bundle.getString("_xh_course_object_topicId");
    this.workId = bundle.getString("_xh_course_object_workId");
    AppMethodBeat.o(79965);
  }

  public String getType()
  {
    return "course";
  }

  public void toBundle(Bundle bundle)
  {
    AppMethodBeat.i(79964);
    // Each key is distinct, so the order of puts does not matter. The prefixed set is the one
    // fromBundle relies on.
    bundle.putString("_xh_course_object_courseId", this.courseId);
    bundle.putString("_xh_course_object_courseUrl", this.courseUrl);
    bundle.putString("_xh_course_object_courseTitle", this.courseTitle);
    bundle.putString("_xh_course_object_courseSubTitle", this.courseSubTitle);
    bundle.putString("_xh_course_object_courseDuration", this.courseDuration);
    bundle.putString("_xh_course_object_courseDate", this.courseDate);
    bundle.putString("_xh_course_object_microTitle", this.microTitle);
    bundle.putString("_xh_course_object_username", this.username);
    bundle.putString("_xh_course_object_lectureId", this.lectureId);
    bundle.putString("_xh_course_object_topicId", this.topicId);
    bundle.putString("_xh_course_object_workId", this.workId);
    // Plain keys mostly match the field names, with two renamings: courseUrl goes out as url and
    // username as userName.
    bundle.putString("courseId", this.courseId);
    bundle.putString("url", this.courseUrl);
    // The share type is fixed for this class, unlike the homework object, which takes it from a
    // field.
    bundle.putString("shareType", "MCRO_COURSE");
    bundle.putString("courseTitle", this.courseTitle);
    bundle.putString("courseSubTitle", this.courseSubTitle);
    bundle.putString("courseDuration", this.courseDuration);
    bundle.putString("courseDate", this.courseDate);
    bundle.putString("microTitle", this.microTitle);
    bundle.putString("userName", this.username);
    bundle.putString("lectureId", this.lectureId);
    bundle.putString("topicId", this.topicId);
    bundle.putString("workId", this.workId);
    AppMethodBeat.o(79964);
  }
}
