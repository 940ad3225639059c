/*
 * Lists the user's notes. init asks VipPresenter for them with ids taken from the intent, and
 * getMyNoteDataSuccess turns each returned note into one text row of the ListView's ArrayAdapter.
 * The other VipView callbacks are empty here, and the progress methods drive BaseActivity's
 * dialog.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.presenter.VipPresenter;
import com.valtabex.qq.puzzlecat.service.view.VipView;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes the user wrote under one paper, chapter or contest: the starters pass "mockId",
 * "objectId" and "source".
 */
public class MyNotesActivity extends BaseActivity implements VipView {
    /**
     * Holds one string per note; all rows are replaced on each response.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvNotes = findViewById(R.id.lv_notes);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvNotes.setAdapter(mAdapter);
        VipPresenter vipPresenter = new VipPresenter(this);
        vipPresenter.onCreate();
        vipPresenter.attachView(this);
        // Each extra falls back to 0 when the starter did not pass it; the first argument is fixed
        // at 1.
        vipPresenter.getMyNoteData(1, getIntent().getIntExtra("mockId", 0), getIntent().getIntExtra("objectId", 0),
                getIntent().getIntExtra("source", 0));
    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity data) {
        // Cleared first, so a repeated response replaces the rows instead of adding to them; a
        // null list leaves the screen empty.
        mAdapter.clear();
        if (data.getList() != null) {
            for (MyNoteEntity.ListBean note : data.getList()) {
                // Each row has three lines: title, content and creation time. For example, title
                // "A", content "B" and time "T" give "A\nB\nT", and a null field shows as the text
                // "null". ArrayAdapter.add refreshes the list itself.
                mAdapter.add(note.getTitle() + "\n" + note.getContent() + "\n" + note.getCreateTime());
            }
        }
    }

    /**
     * VipView callbacks this screen does not use.
     */
    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
    }

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity data) {
    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> data) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> data) {
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> data) {
    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity data) {
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
