/*
 * Builds one ViewPager page per exam question, showing "question n of total", a type label, the
 * title and an answer area chosen by type. Types 1 and 3 fill a radio group with one button per
 * answer, type 2 puts a nested checkbox list in a RecyclerView, and any other type gets no answer
 * area. Picks are written back into the answer beans held in mList, the same list getAllData hands
 * to callers. Each pick then calls refresh, which notifies the pager.
 */
package com.tortarix.storesystem.adapter.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionAnswerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionDataBean;

import java.util.List;

/**
 * 考题 ViewPager
 */
public class MultiplexViewpagerAdapter extends PagerAdapter {

    /**
     * Pages read questions from this list and the answer listeners write picks into it; refresh
     * replaces the reference rather than copying it.
     */
    private List<ReturnExamQuestionDataBean> mList;
    private Context mContext;

    public MultiplexViewpagerAdapter(Context context, List<ReturnExamQuestionDataBean> questions) {
        mContext = context;
        mList = questions;
    }

    /**
     * Also called by both answer listeners with mList itself after a selection changes.
     */
    public void refresh(List<ReturnExamQuestionDataBean> questions) {
        mList = questions;
        notifyDataSetChanged();
    }

    public List<ReturnExamQuestionDataBean> getAllData() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be set up before any questions
        // arrive.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated root view as the page key, so identity comparison
        // is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, then added to the container only after all its views are
        // filled in.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_const_examine_viewpager, null, false);

        MyPagerViewHolder holder = new MyPagerViewHolder(v);

        // The pager asks only for positions below getCount, which keeps this index inside mList.
        final ReturnExamQuestionDataBean data = mList.get(position);
        if(data != null) {
            String title = data.getTitle(); // 标题
            int type = data.getType(); // 题型
            final List<ReturnExamQuestionAnswerBean> answerList = data.getAnswerList();

            String str_type = "";
            // Both type 3 and type 1 allow a single answer, so they share the radio group and
            // differ only in the label.
            if (type == 3 || type == 1) {
                // 单选、判断题
                str_type = type == 3 ? "判断题" : "单选题";

                holder.rgSingleChoice.setVisibility(View.VISIBLE);
                holder.rgSingleChoice.clearCheck();
                for (int i = 0; i < answerList.size(); i++) {
                    RadioButton rb = new RadioButton(mContext);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 设置外边距
                    params.setMargins(10, 14, 10, 10);
                    rb.setLayoutParams(params);
                    rb.setGravity(Gravity.START | Gravity.CENTER);
                    // 设置内边距
                    rb.setPadding(10, 10, 10, 10);
                    rb.setGravity(Gravity.TOP);
                    rb.setLineSpacing(0, 1.5f);
                    rb.setTextSize(16);
                    rb.setTextColor(mContext.getResources().getColor(R.color.color_redio_button));
                    // The label is pos, a dot, then the content, so a pos of 1 with content "Red"
                    // reads "1.Red".
                    rb.setText(answerList.get(i).getPos() + "." + answerList.get(i).getContent());

                    // The button id is the answer's index, which lets the listener below map
                    // checkedId straight back into answerList.
                    rb.setId(i);
                    // Restores an earlier pick when the page is rebuilt; the listener is attached
                    // only after this loop, so restoring writes nothing back.
                    if (answerList.get(i).isSelect()) {
                        // 如果是已选答案
                        rb.setChecked(true);
                    }
                    holder.rgSingleChoice.addView(rb);
                }

                holder.rgSingleChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Selects only the answer whose index equals checkedId and clears the
                        // rest. For example, checking id 1 of three answers leaves false, true,
                        // false, and a checkedId of -1 from a cleared group leaves all false.
                        for (int i = 0; i < answerList.size(); i++) {
                            if (i == checkedId) {
                                answerList.get(i).setSelect(true);
                            } else {
                                answerList.get(i).setSelect(false);
                            }
                            // Puts the updated answers back into the question at this page's
                            // position in mList and notifies the pager.
                            data.setAnswerList(answerList);
                            mList.set(position, data);
                            refresh(mList);
                        }
                    }
                });
            } else if (type == 2) {
                // 多选题
                str_type = "多选题";
                holder.rvMultiChoice.setVisibility(View.VISIBLE);

                // The nested adapter gets this same answerList and the question's position, so its
                // checkbox listener can write picks back into mList.
                ExamineAnswerMultiAdapter answerMultiAdapter = new ExamineAnswerMultiAdapter(mContext, answerList, position);
                holder.rvMultiChoice.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvMultiChoice.setAdapter(answerMultiAdapter);
            }

            // 题号
            String position_str = "第" + (position + 1) + "题" + "/" + "共" + getCount() + "题";
            holder.tvTitle.setText(position_str);
            // 题型
            holder.tvType.setText(str_type);
            // 题目标题
            holder.tvQuestion.setText(title);
        }

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * Holds the views of one inflated page; both answer areas exist in the layout, and
     * instantiateItem makes visible only the one matching the question type.
     */
    private class MyPagerViewHolder extends com.tortarix.storesystem.base.BaseViewHolder {
        private TextView tvTitle, tvType, tvQuestion;
        private RecyclerView rvMultiChoice;
        private RadioGroup rgSingleChoice;

        MyPagerViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_item_examine_top_content);
            tvType = itemView.findViewById(R.id.tv_item_examine_type);
            tvQuestion = itemView.findViewById(R.id.tv_item_examine_question);
            rvMultiChoice = itemView.findViewById(R.id.rv_item_examine_multi_choice);
            rgSingleChoice = itemView.findViewById(R.id.rg_item_examine_single_choice);
        }
    }

    /**
     * 多选题答案
     */
    public class ExamineAnswerMultiAdapter extends RecyclerArrayAdapter<ReturnExamQuestionAnswerBean> {

        /**
         * Index in mList of the question whose answers this adapter lists; the listener uses it to
         * find the question to update.
         */
        private int questionPosition = -1;

        ExamineAnswerMultiAdapter(Context context, List<ReturnExamQuestionAnswerBean> list, int questionPosition) {
            super(context, list);
            this.questionPosition = questionPosition;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyAnswerViewHolder(parent, R.layout.item_const_examine_answer);
        }

        private class MyAnswerViewHolder extends BaseViewHolder<ReturnExamQuestionAnswerBean> {
            private CheckBox cbContent = $(R.id.cb_item_examine_answer);

            MyAnswerViewHolder(ViewGroup parent, int res) {
                super(parent, res);
            }

            @Override
            public void setData(final ReturnExamQuestionAnswerBean data) {
                super.setData(data);

                if (data != null) {
                    // The listener of an earlier bind is dropped first, so restoring the tick
                    // writes nothing into that answer.
                    cbContent.setOnCheckedChangeListener(null);
                    // 是否是选中状态
                    cbContent.setChecked(data.isSelect());
                    String answer_content = data.getPos() + "." + data.getContent();
                    cbContent.setText(answer_content);

                    cbContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Records the new tick in the bean, stores the bean at its row in this
                            // adapter's list, then sets that list as the question's answers and
                            // notifies the pager.
                            data.setSelect(isChecked);

                            List<ReturnExamQuestionAnswerBean> list = getAllData();
                            // getDataPosition gives the row's index in this adapter's data, which
                            // is also the answer's index in the question's list.
                            list.set(getDataPosition(), data);
                            // 更改当前显示 Viewpage 答案选中状态

                            ReturnExamQuestionDataBean questionDataBean = mList.get(questionPosition);
                            questionDataBean.setAnswerList(list);
                            mList.set(questionPosition, questionDataBean);
                            refresh(mList);
                        }
                    });
                }
            }
        }
    }
}
