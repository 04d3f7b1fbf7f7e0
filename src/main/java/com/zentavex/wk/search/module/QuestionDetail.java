/*
 * Serializable aggregate describing one question: it extends BaseEntity and gathers the question's
 * id, content, options, answer array and analysis, plus nested objects for grade, subject, source
 * bank, knowledge point, question type, video, difficulty, counters, per-user flags, authority and
 * price. Each nested part is held by reference, and its getter returns that reference directly, so
 * callers share state with this instance. getContent is the only getter that changes what it
 * returns.
 */
package com.zentavex.wk.search.module;

import com.zentavex.wk.search.common.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import com.zentavex.wk.search.model.Subject;

/** 试题详情类 **/
public class QuestionDetail extends BaseEntity implements Serializable {

	/** 试题ID **/
	private int id;
	/** 试题年级信息 **/
	private Grade grade;
	/** 试题科目信息 **/
	private Subject subject;
	/** 试题来源信息 **/
	private Bank bank;
	/** 试题知识点信息 **/
	private Knowledge knowledge;
	/** 试题类型信息 **/
	private QuestionType questionType;
	/** 试题内容 **/
	private String content;
	/** 选项内容 **/
	private ArrayList<Option> options;
	/** 答案 **/
	private String[] answer;
	/** 试题解析 **/
	private String analyze;
	/** 对应视频详情 **/
	private VideoDetail videoDetail;
	/** 试题难度信息 **/
	private Difficulty difficulty;
	/** 试题动态参数信息 **/
	private Dynamic dynamic;
	/** 用户是否收藏过_点赞等 **/
	private UserRelated userRelated;
	/** 权限信息 **/
	private Authority authority;
	/** 试题价格 **/
	private QuestionPrice questionPrice;

	/** getter setter **/
	public String getAnalyze() {
		return analyze;
	}

	/**
	 * Returns the array itself, so writing into it changes this question's answer; it is null
	 * until setAnswer is called.
	 */
	public String[] getAnswer() {
		return answer;
	}

	public Authority getAuthority() {
		return authority;
	}

	public Bank getBank() {
		return bank;
	}

	public String getContent() {
		// A null content is returned as an empty string, so callers can use the result without a
		// null check; setContent still stores null as given, and toString reads the raw field, so
		// it prints null in that case.
		if (content == null) {
			return "";
		}
		return content;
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

	public int getId() {
		return id;
	}

	public Knowledge getKnowledge() {
		return knowledge;
	}

	/**
	 * The declared type is ArrayList rather than List, so setOptions accepts only ArrayList
	 * instances.
	 */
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
		this.id = id;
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
		// Lists most fields but leaves out authority and questionPrice. Nested objects print
		// through their own toString, and the answer array goes through Arrays.toString, so its
		// elements appear and a null array prints as null.
		return "QuestionDetail [id=" + id + ", grade=" + grade + ", subject=" + subject + ", bank=" + bank
				+ ", knowledge=" + knowledge + ", questionType=" + questionType + ", content=" + content + ", options="
				+ options + ", answer=" + Arrays.toString(answer) + ", analyze=" + analyze + ", videoDetail="
				+ videoDetail + ", difficulty=" + difficulty + ", dynamic=" + dynamic + ", userRelated=" + userRelated
				+ "]";
	}
}
