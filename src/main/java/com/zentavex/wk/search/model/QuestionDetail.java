/*
 * Full question record assembled from nested beans: grade, subject, bank, knowledge point, type,
 * difficulty, counters, user flags, authority, price and video, plus the stem text, options,
 * answers and analysis. Its own questionId backs getId and setId, while the id inherited from
 * BaseEntity is reached only through get_id and set_id, so the two ids stay separate.
 * BaseApplication keeps a shared list of these, and PicSearch holds them as search results.
 */
package com.zentavex.wk.search.model;

import com.zentavex.wk.search.common.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * questionDetail
 *
 */
public class QuestionDetail extends BaseEntity implements Serializable {
    /**
     * setId writes here, not to the inherited BaseEntity id.
     */
    private int questionId; //所有ID主键
    private Grade grade; //年级类别
    private Subject subject; //科类
    private Bank bank; // 题库
    private Knowledge knowledge; // 知识点
    private QuestionType questionType; // 题目类别
    private String content; //题目,题干
    private ArrayList<Option> options; //选项类 .ABCD（如果是单选,多选题才有此选项）
    /**
     * An array because a question may have several answers; toString prints it with
     * Arrays.toString, so the contents show rather than the array reference.
     */
    private String[] answer; //答案
    private String analyze; //详细答案解析
    private VideoDetail videoDetail; //视频
    private Difficulty difficulty; //难易程度
    private Dynamic dynamic; //动态信息 浏览,收藏,点赞.
    private UserRelated userRelated;//用户相关操作
    private Authority authority;
    private QuestionPrice questionPrice;

    public String getAnalyze() {
        return analyze;
    }
    public String[] getAnswer() {
        return answer;
    }

    public Authority getAuthority() {
        return authority;
    }

    public Bank getBank() {
        return bank;
    }


    /**
     * Never returns null: unset content comes back as "", so callers can use the result directly
     * as text.
     */
    public String getContent() {
        return content == null ? "" : content;
    }


    public Difficulty getDifficulty() {
        return difficulty;
    }


    public Dynamic getDynamic() {
        return dynamic;
    }

    public Grade getGrade() {
        return grade;
    }

    /**
     * Returns questionId rather than BaseEntity.id, so a value stored through set_id is not seen
     * here.
     */
    public int getId() {
        return questionId;
    }

    public Knowledge getKnowledge() {
        return knowledge;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }

    public QuestionPrice getQuestionPrice() {
        return questionPrice;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public Subject getSubject() {
        return subject;
    }

    public UserRelated getUserRelated() {
        return userRelated;
    }

    public VideoDetail getVideoDetail() {
        return videoDetail;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public void setAnswer(String[] answer) {
        this.answer = answer;
    }
    public void setAuthority(Authority authority) {
        this.authority = authority;
    }
    public void setBank(Bank bank) {
        this.bank = bank;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }
    public void setId(int id) {
        this.questionId = id;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    public void setOptions(ArrayList<Option> options) {
        this.options = options;
    }

    public void setQuestionPrice(QuestionPrice questionPrice) {
        this.questionPrice = questionPrice;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public void setUserRelated(UserRelated userRelated) {
        this.userRelated = userRelated;
    }

    public void setVideoDetail(VideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    @Override
    public String toString() {
        // Leaves authority and questionPrice out of the printed text.
        return "QuestionDetail [id=" + questionId + ", grade=" + grade + ", subject=" + subject + ", bank=" + bank + ", knowledge=" + knowledge + ", questionType=" + questionType + ", content=" + content + ", options=" + options + ", answer=" + Arrays.toString(answer) + ", analyze=" + analyze + ", videoDetail=" + videoDetail + ", difficulty=" + difficulty + ", dynamic=" + dynamic + ", userRelated=" + userRelated + "]";
    }

}
