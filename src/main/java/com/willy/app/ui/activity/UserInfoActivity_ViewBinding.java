/*
 * Binds UserInfoActivity to its layout. The constructor looks up six views by id into the
 * activity's fields and gives five rows a debounced click listener that passes the tapped view to
 * clickView. All lookups are required, so a missing id or a view of the wrong type throws when
 * binding. unbind clears the target, the fields and every listener, and it may run only once; a
 * second call throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    private View actionbarLeftView;
    private View userIconView;
    private View nickNameView;
    private View genderView;
    private View birthdayView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Binds against the window's decor view, so ids anywhere in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // The quoted name only feeds the exception message thrown when the id is missing or the
        // view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);

        target.mCivUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_userinfo_userIcon, "field 'mCivUserIcon'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_userName, "field 'mTvUserName'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_nickName, "field 'mTvNickName'", TextView.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_gender, "field 'mTvGender'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_birthday, "field 'mTvBirthday'", TextView.class);

        // One local variable is reused for each row. Each row is also kept in its own field so
        // unbind can remove its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        actionbarLeftView = view;
        // The debouncing listener drops further taps until the main thread has handled the first
        // one, so a double tap cannot open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_userinfo_userIcon, "method 'clickView'");
        userIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_userinfo_nickName, "method 'clickView'");
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_userinfo_gender, "method 'clickView'");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_userinfo_birthday, "method 'clickView'");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled, so a second call finds null and
        // throws.
        UserInfoActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mCivUserIcon = null;
        target.mTvUserName = null;
        target.mTvNickName = null;
        target.mTvGender = null;
        target.mTvBirthday = null;

        // Removing the listeners drops their references to the activity along with the field
        // references.
        actionbarLeftView.setOnClickListener(null);
        actionbarLeftView = null;
        userIconView.setOnClickListener(null);
        userIconView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
    }
}
