/*
 * Checks the course tab of the main screen. It seeds one paid order for course 31 and expects that
 * course listed with its remarks and teacher, and the unbought course 32 absent. A tap on the
 * course should open the lesson list with the course's id and name and show its two lessons.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.course.CourseListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MyCourseFragmentTest extends TabTest {

    @Override
    protected String seed() {
        // The paid order for productId '31' is the only seed row that ties the user to a course.
        // Course 32 has no order, and the null check below relies on that.
        return json("{'users':[],'subjects':[{'id':1,'name':'Maths'}],"
                + "'goods':[{'id':31,'name':'Essay course','remark1':'Ten lessons','remark2':'Live','teachers':[{'name':'Ms Li','icon':''}]},"
                + "{'id':32,'name':'Unbought course'}],"
                + "'lessons':[{'courseId':31,'name':'Lesson 1','videoUrl':''},{'courseId':31,'name':'Lesson 2','videoUrl':''},"
                + "{'courseId':32,'name':'Lesson X','videoUrl':''}],"
                + "'orders':[{'path':'mall/submitOrderApp','request':{'productId':'31'},'userId':1,'paid':true}]}");
    }

    @Test
    public void listsTheUsersCoursesAndOpensOnesLessons() {
        MainActivity main = startSignedIn();
        View courses = tab(main, R.id.rb_main_course, "course", "Essay course");
        // The two remarks are expected joined by a comma in one TextView.
        assertNotNull(find(courses, "Ten lessons,Live"));
        assertNotNull(find(courses, "Ms Li"));
        assertNull(find(courses, "Unbought course"));
        // The back arrow must stay gone while the list sits in a tab.
        assertEquals(View.GONE, courses.findViewById(R.id.iv_back).getVisibility());
        click(courses, "Essay course");
        Activity lessons = next(main, CourseListActivity.class);
        assertEquals(31, lessons.getIntent().getIntExtra("courseId", 0));
        assertEquals("Essay course", lessons.getIntent().getStringExtra("name"));
        // Two, not three: the third seeded lesson has courseId 32, so it must not reach this list.
        waitFor("the lessons", () -> ((ListView) lessons.findViewById(R.id.lv_lessons)).getCount() == 2);
    }
}
