/*
 * Reads and updates the word table of the SQLite file jp_word.sqlite3 under WordDbManager.DB_PATH,
 * and turns its rows into Word objects. All methods share one SQLiteDatabase handle, mDB. Each
 * query or update method first reopens it if it is closed, then closes it at the end, so no
 * connection is kept open between calls. Rows are chosen by id window, level, sourceid, answer
 * state or collect flag, with the level often read from the stored "n_level" preference. The batch
 * updates each run in a single transaction, and the word and sentence updates report progress to
 * the Handler given through setHandler.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.Word2;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.sqlite.WordDbManager;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class WordDao {
	/**
	 * Table and column names used to build every SQL string here. They are public, so code outside
	 * this class can name the same columns.
	 */
	public static String TABLENAME = "word";
	public static String FIELD_ID = "id";
	public static String FIELD_WORD = "word";
	public static String FIELD_PRON = "pron";
	public static String FIELD_SENTENCE = "sentence";
	public static String FIELD_SENTENCE_CH = "sentence_ch";
	public static String FIELD_SENTENCE2 = "sentence2";
	public static String FIELD_SENTENCE_CH2 = "sentence_ch2";
	public static String FIELD_WORD_CH = "word_ch";
	public static String FIELD_IDINDEX = "idindex";
	public static String FIELD_SOURCEID = "sourceid";
	public static String FIELD_SOUND = "sound";
	public static String FIELD_ISCOLLECT = "isCollect";
	public static String FIELD_SPEECH = "speech";
	public static String FIELD_WORDNUM = "wordNum";
	public static String FIELD_USERANSWER = "userAnswer";
	public static String FIELD_SPEECH_DETAIL = "speech_detail";
	public static String FIELD_SOURCE = "source";
	public static String FIELD_LEVEL = "level";
	/**
	 * Shared connection, reopened on demand by each method and closed again when the method ends.
	 * It can be null if openDatabase failed.
	 */
	private SQLiteDatabase mDB = null;
	private Context mContext = null;
	/**
	 * Receives progress messages from updateWord (what 0) and updateWordSen (what 1). It stays
	 * null until setHandler is called.
	 */
	private Handler handler;

	/**
	 * The database is opened right away, so a new WordDao starts with an open handle. Every later
	 * method reopens it anyway if it has been closed.
	 */
	public WordDao(Context context) {
		mContext = context;
		mDB = openDatabase();
	}
	
	public void setHandler(Handler handler){
		this.handler=handler;
	}

	/**
	 * CREATE_IF_NECESSARY creates the file if it does not exist. NO_LOCALIZED_COLLATORS opens it
	 * without the locale collator setup. Any exception is ignored and null is returned, which
	 * leaves mDB null.
	 */
	private SQLiteDatabase openDatabase() {
		SQLiteDatabase database = null;
		try {
			database = SQLiteDatabase.openDatabase(WordDbManager.DB_PATH + "/jp_word.sqlite3", null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (Exception e) {
		}
		return database;
	}

	/**
	 * Returns one block of words for the current level, or, when level is 0 or less, every word
	 * that has been answered or collected.
	 */
	public List<Word> getWord(int level) {
		int levelWordsSum = LevelHelper.getLevelWordNum();
		int mNlevel = SPUtil.Instance().loadInt1("n_level");
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		String sqlSting;
		// The block is a half-open id window: ids above (level-1)*levelWordsSum + begin, up to
		// level*levelWordsSum + begin, where begin is LEVEL_GATEWAY_BEGIN[n_level-1]. For example,
		// with levelWordsSum 50, begin 100 and level 2, this gives ids 151..200. Rows must also
		// have level = n_level.
		if (level > 0) {
			sqlSting = "select * from " + TABLENAME + " where " + FIELD_ID + " > " + ((level - 1) * levelWordsSum + LevelHelper.LEVEL_GATEWAY_BEGIN[mNlevel - 1]) +
					" and "+ FIELD_ID + " <= " + (level * levelWordsSum + LevelHelper.LEVEL_GATEWAY_BEGIN[mNlevel - 1]) + " and " + FIELD_LEVEL + " = " + mNlevel;
		} else {
			// This branch has no level filter, so it matches answered or collected words from
			// every level.
			sqlSting = "select * from " + TABLENAME + " where " + FIELD_USERANSWER + " > 0 or " + FIELD_ISCOLLECT + " = 1";
		}
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			// The cursor is placed on the first row and then stepped once per counted row. An
			// empty result skips the loop and returns an empty list.
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
						// Removes both full-width (ideographic) spaces and ASCII spaces from the
						// pronunciation. A null or empty pron is skipped, which leaves the Word's
						// default value in place.
						word.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
					}
					word.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
					word.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					word.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
					word.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					// isCollect is read as text and only the value "1" counts as collected. This
					// matches the '0' and '1' strings that collect() writes.
					word.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
					word.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
					word.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**
	 * 获取收藏的单词
	 * @return
	 */
	public List<Word> getCollectWord(){
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		// The string comparison with '1' matches the quoted values written by collect().
		String sqlSting = "select * from " + TABLENAME + " where " + FIELD_ISCOLLECT + " = '1' order by " + FIELD_ID + " desc";
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
						word.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
					}
					word.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
					word.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					word.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
					word.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					word.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
					word.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
					word.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**收藏或者取消收藏
	 * @param id
	 * @param isCollect true代表已收藏，则取消收藏，反之 
	 */
	public void collect(int id, boolean isCollect){
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		try {
			String sql = "";
			if (isCollect) {
				sql = "update " + TABLENAME + " set " + FIELD_ISCOLLECT + " = '0' where " + FIELD_ID + " = " + id;
			} else {
				sql = "update " + TABLENAME + " set " + FIELD_ISCOLLECT + " = '1' where " + FIELD_ID + " = " + id;
			}
			mDB.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.close();
		}
	}
	
	/** 更新单词答案,0代表未回答,1代表回答正确,2代表回答错误
	 * @param id
	 * @param answer
	 */
	public void updateAnswer(int id, int answer){
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		Cursor cursor = null;
		try {
			// Stores the answer code directly. By the existing convention, 0 means unanswered, 1
			// correct and 2 wrong.
			String sql = "update " + TABLENAME + " set " + FIELD_USERANSWER + " = " + answer + " where " + FIELD_ID + " = " + id;
			mDB.execSQL(sql);
			String sl = "select " + FIELD_USERANSWER + " from " + TABLENAME + " where id = " + id;
			cursor = mDB.rawQuery(sl, null);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			mDB.close();
		}
	}
	
	/**
	 * 获取某等级回答过的单词数
	 * @param nLevel
	 * @return
	 */
	public int getAnsweredWordSum(int nLevel){
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
    	int sum = 0;
    	try {
    		String sql = "select * from " + TABLENAME + " where level = " + nLevel +" and "+ FIELD_USERANSWER + " > 0";
        	Cursor cursor = mDB.rawQuery(sql, null);
        	sum = cursor.getCount();
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.close();
		}
    	return sum;
	}
	
	/**
	 * 获取所有回答过的单词数
	 * @return
	 */
	public int getAnsweredWordSum(){
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
    	int sum = 0;
    	try {
    		String sql = "select * from " + TABLENAME + " where " + FIELD_USERANSWER + " > 0";
        	Cursor cursor = mDB.rawQuery(sql, null);
        	sum = cursor.getCount();
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.close();
		}
    	return sum;
	}
	
	/**
	 * 获取某等级回答正确的单词数
	 * @param nLevel
	 * @return
	 */
	public int getRightWordSum(int nLevel){
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
    	int sum = 0;
    	try {
    		String sql = "select * from " + TABLENAME + " where level = " + nLevel +" and "+ FIELD_USERANSWER + " = 1";
        	Cursor cursor = mDB.rawQuery(sql, null);
        	sum = cursor.getCount();
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.close();
		}
    	return sum;
	}
	
	/**
	 * 获取错词
	 * @param level
	 * @return
	 */
	public List<Word> getErrorWord(int level){
		int levelWordsSum = LevelHelper.getLevelWordNum();
		int mNlevel = SPUtil.Instance().loadInt1("n_level");
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		String sqlSting;
		// The window is worked out the same way as in getWord. With levelWordsSum 50, begin 100
		// and level 1, it covers ids 101..150.
		sqlSting = "select * from " + TABLENAME + " where " + FIELD_ID + " > " + ((level - 1) * levelWordsSum + LevelHelper.LEVEL_GATEWAY_BEGIN[mNlevel - 1]) +
				" and "+ FIELD_ID + " <= " + (level * levelWordsSum + LevelHelper.LEVEL_GATEWAY_BEGIN[mNlevel - 1]) + " and " + FIELD_USERANSWER + " = 2";
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
						word.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
					}
					word.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
					word.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					word.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
					word.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					word.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
					word.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
					word.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**
	 * Returns the words of one lesson: rows whose sourceid equals lessonId as an int, in the level
	 * given by LevelHelper.getBiaoriLevel.
	 */
	public List<Word> getLessonWord(String lessonId){
		int nLevel = LevelHelper.getBiaoriLevel();
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		// Integer.parseInt runs here, before the try block. A lessonId that is not a number throws
		// NumberFormatException to the caller, and the handle opened above stays open.
		String sqlSting = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + nLevel +" and " + FIELD_SOURCEID + " = " + Integer.parseInt(lessonId);
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
						word.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
					}
					word.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
					word.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					word.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
					word.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					word.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
					word.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
					word.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**
	 * 获取该等级的回答过的单词
	 * @return
	 */
	public List<Word> getLevelRecordWord(){
		int nLevel = SPUtil.Instance().loadInt1("n_level");
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		String sqlSting = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + nLevel +" and " + FIELD_USERANSWER + " > 0";
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					// Only id, word, sound, sourceid, idindex, userAnswer, source and level are
					// copied here. Pron, meanings, sentences, speech and the collect flag keep
					// whatever defaults Word has.
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**
	 * 获取该等级的所有单词
	 * @return
	 */
	public List<Word> getLevelWord(){
		int nLevel = SPUtil.Instance().loadInt1("n_level");
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		String sqlSting = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + nLevel;
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
						word.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
					}
					word.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
					word.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					word.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
					word.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					word.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
					word.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
					word.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**
	 * 获取该等级的所有单词
	 * @param level
	 * @return
	 */
	public List<Word> getLevelWord(int level){
		int nLevel = level;
		if (!mDB.isOpen()) {
			mDB = openDatabase();
		}
		// 创建结果集
		List<Word> wordlist = new ArrayList<Word>();
		String sqlSting = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + nLevel;
		Cursor cursor = null;
		try {
			cursor = mDB.rawQuery(sqlSting, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					Word word = new Word();
					word.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
					word.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
					if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
						word.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
					}
					word.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
					word.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
					word.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
					word.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
					word.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
					word.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
					word.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
					word.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
					word.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
					word.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
					word.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
					word.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
					word.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
					word.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
					wordlist.add(word);
					cursor.moveToNext();
				}
			}
			cursor.close();
			mDB.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mDB != null) {
				mDB.close();
			}
		}
		return wordlist;
	}
	
	/**
	 * 根据单词sound批量修改单词和解释
	 * @param words
	 */
	public void updateWord(List<Word2> words,String curLevel){
		try {
			if (!mDB.isOpen()) {
				mDB = openDatabase();
			}
			Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
			// All updates share one transaction. If any step throws, setTransactionSuccessful is
			// never reached, so endTransaction in the finally block rolls back every row written
			// so far.
			mDB.beginTransaction();
			for(int i=0;i<words.size();i++) {
				Word2 word=words.get(i);
				ContentValues cv = new ContentValues();
				cv.put(WordDao.FIELD_WORD, word.getWord());
				cv.put(WordDao.FIELD_WORD_CH, word.getWord_ch());
				cv.put(WordDao.FIELD_PRON, word.getPron());
				cv.put(WordDao.FIELD_SPEECH, word.getSpeech());
				// A Word2 whose sound has no match in curLevel updates zero rows and does not
				// raise an error.
				mDB.update(WordDao.TABLENAME, cv, FIELD_SOUND+"=? and "+FIELD_LEVEL+"=?", new String[]{word.getSound(),curLevel});
				Log.e("wordupdate", "单词更新开始:"+word.getSound());
				Message message=new Message();
				message.what=0;
				Bundle bundle=new Bundle();
				// Progress is the share of words done, so the last word reports 1.0; four words
				// report 0.25, 0.5, 0.75 and 1. handler must have been set through setHandler before
				// this runs.
				bundle.putDouble("progress",(i+1)*1.0/words.size());
				message.setData(bundle);
				handler.sendMessage(message);
			}
			mDB.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.endTransaction();
			mDB.close();
		}
	}


	/**
	 * 修改句子
	 * @param words
	 */
	public void updateWordSen(List<Word2> words,String curLevel){
		try {
			if (!mDB.isOpen()) {
				mDB = openDatabase();
			}
			mDB.beginTransaction();
			for (int i = 0; i < words.size(); i++) {
				Word2 word = words.get(i);
				ContentValues cv = new ContentValues();
				cv.put(WordDao.FIELD_SENTENCE, word.getSentence());
				cv.put(WordDao.FIELD_SENTENCE_CH, word.getSentence_ch());
				// The handle is checked again before each update. The transaction was begun on the
				// handle opened above, so a handle reopened here would not be part of that
				// transaction.
				if (!mDB.isOpen()) {
					mDB = openDatabase();
				}
				mDB.update(WordDao.TABLENAME, cv, FIELD_SOUND + "=? and "+FIELD_LEVEL+"=?", new String[]{word.getSound(), curLevel});
				Log.e("wordupdate", "句子更新开始:"+word.getSound());
				Message message = new Message();
				message.what = 1;
				Bundle bundle = new Bundle();
				bundle.putDouble("progress", (i + 1) * 1.0 / words.size());
				message.setData(bundle);
				handler.sendMessage(message);
			}
			mDB.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.endTransaction();
			mDB.close();
		}
	}

	/**
	 * 根据云端记录按id批量更新单词的回答情况
	 * @param words
	 */
	public void updateWordRecordServer(List<WordRecordResponse.WordRecoredServer> words, String curLevel){
		try {
			if (!mDB.isOpen()) {
				mDB = openDatabase();
			}
			Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
			mDB.beginTransaction();
			for(int i=0;i<words.size();i++) {
				WordRecordResponse.WordRecoredServer word = words.get(i);
				ContentValues cv = new ContentValues();
				String id = "" + word.getId();
				// Any nonzero score counts as correct and a score of 0 as wrong. For example, a
				// score of 80 writes 1 and a score of 0 writes 2, so no server record ever writes
				// 0 (unanswered).
				cv.put(WordDao.FIELD_USERANSWER, word.getScore() != 0 ? 1 : 2);//0代表未回答,1代表回答正确,2代表回答错误
				mDB.update(WordDao.TABLENAME, cv, FIELD_ID+"=? and "+FIELD_LEVEL+"=?", new String[]{id,curLevel});
				Log.e("wordupdate", "单词更新开始:"+id);
			}
			mDB.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.endTransaction();
			mDB.close();
		}
	}
	
    /**
     * 获取某个等级总共有多少单词
     * @param level 等级
     * @return
     */
    public int getLevelTotal(int level){
    	if(!mDB.isOpen()){ 
    		mDB = openDatabase();
    	}
    	int num = 0;
    	String sql = "SELECT COUNT(*) FROM word WHERE level = " + level;
    	Cursor cursor = mDB.rawQuery(sql, null);  
    	cursor.moveToFirst();
    	num = cursor.getInt(0);
    	cursor.close();
    	mDB.close();
    	return num;
    }
    
    /**
     * 获取该等级开始词的id减一
     * @param level
     * @return
     */
    public int getLevelBegin(int level){
    	if(!mDB.isOpen()){ 
    		mDB = openDatabase();
    	}
    	int num = 0;
    	// The query has no ORDER BY, so which row comes first depends on how SQLite returns them.
    	// getLevelBeginIdRecord sorts explicitly.
    	String sql = "SELECT " + FIELD_ID + " FROM word WHERE level = " + level + " LIMIT 5";
    	Cursor cursor = mDB.rawQuery(sql, null);  
    	cursor.moveToFirst();
    	num = cursor.getInt(cursor.getColumnIndex(FIELD_ID)) - 1;
    	cursor.close();
    	mDB.close();
    	return num;
    }
    
    /**
     * 获取该等级的开始词的id
     * @param level
     * @return
     */
    public int getLevelBeginIdRecord(int level){
    	if(!mDB.isOpen()){ 
    		mDB = openDatabase();
    	}
    	String sql = "SELECT " + FIELD_ID + " FROM word WHERE level = " + level +" ORDER BY "+FIELD_ID+ " ASC LIMIT 1";
    	Cursor cursor = mDB.rawQuery(sql, null);  
    	cursor.moveToFirst();
    	int id = cursor.getInt(0);
    	cursor.close();
    	mDB.close();
    	return id;
    }
    
    /**
     * 删除等级为此level的单词
     * @param level
     */
    public void deleteLevelWord(String level){
    	if(!mDB.isOpen()){ 
    		mDB = openDatabase();
    	}
    	// The level is passed as a bound argument, not joined into the SQL string. It is compared
    	// as given, so it must match how the level column is stored.
    	String sqlSting = "delete from " + TABLENAME + " where " + FIELD_LEVEL + " = ?";
    	try {
			mDB.execSQL(sqlSting, new Object[]{level});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.close();
		}
    }
    
    /**
     * 将所有单词的回答记录都设为0
     */
    public void deleteUserRecord(){
    	if(!mDB.isOpen()){ 
    		mDB = openDatabase();
    	}
    	String sqlSting = "update " + TABLENAME + " set " + FIELD_USERANSWER + " = 0 where " + FIELD_USERANSWER + " > 0";
    	try {
			mDB.execSQL(sqlSting);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.close();
		}
    }
	
}
