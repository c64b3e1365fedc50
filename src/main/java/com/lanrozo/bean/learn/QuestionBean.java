/*
 * Holds a list of quiz questions, each carrying type, score, title, answer and a JSON string of
 * options. Options are not filled automatically: getOptions returns null until optionStringToBean
 * or setOptions has run, and afterwards whatever list was stored last. Per-question selected
 * answers and per-option selected flags are mutable state kept alongside the loaded data.
 */
package com.lanrozo.bean.learn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class QuestionBean {

    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public static class QuestionListBean {

        private long create_time;
        private int question_type;
        private String question_answer;
        private int question_score;
        private String question_title;
        private List<Option> options;
        private List<String> selected;  //多选题答案集合
        private int question_id;  //questionId
        private int question_sort;  //排序
        private int question_status;  //状态
        private String question_option;

        public List<String> getSelected() {
            return selected;
        }

        public void setSelected(List<String> selected) {
            this.selected = selected;
        }

        /**
         * Rebuilds options from question_option, which must be a JSON array of objects; for
         * example [{"option_id":"A","option_content":"Yes"}] yields one Option with id A, content
         * Yes and isSelected false. Missing keys become empty strings through optString, a
         * non-array string or a non-object element throws JSONException, and any earlier options
         * along with their selected flags are replaced.
         */
        public void optionStringToBean() throws JSONException {
            List<Option> optionList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(question_option);
            for (int i = 0; i < jsonArray.length(); i++) {
                optionList.add(new Option(jsonArray.getJSONObject(i).optString("option_id")
                        , jsonArray.getJSONObject(i).optString("option_content")));
            }
            setOptions(optionList);
        }

        public List<Option> getOptions() {
            return options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public String getQuestion_answer() {
            return question_answer;
        }

        public int getQuestion_score() {
            return question_score;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public static class Option {
            private String option_id;
            private String option_content;
            /**
             * Starts false for each Option built by the constructor.
             */
            private boolean isSelected;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public Option(String option_id, String option_content) {
                this.option_id = option_id;
                this.option_content = option_content;
            }

            public String getOption_id() {
                return option_id;
            }

            public String getOption_content() {
                return option_content;
            }
        }
    }
}
