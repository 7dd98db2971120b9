-- The lesson tables of the bundled database (LessonTitleDao, LessonSenDao).
CREATE TABLE jps_lesson (lesson TEXT, lessonch TEXT, lessonid TEXT, source TEXT, progressListen INTEGER DEFAULT 0, version INTEGER DEFAULT 0);
CREATE TABLE jps_sentence (announcer TEXT, sentence TEXT, sentencech TEXT, source TEXT, sourceid TEXT, idindex TEXT, sound TEXT, startTime TEXT, endTime TEXT, IsRecord INTEGER DEFAULT 0, Score REAL DEFAULT 0, RecordPathLocal TEXT, RecordPathRemote TEXT, StyleSentence TEXT);
INSERT INTO jps_lesson (lesson, lessonch, lessonid, source, progressListen, version) VALUES
 ('李さんは中国人です', '小李是中国人', '1', '1', 0, 0),
 ('これは本です', '这是书', '2', '1', 0, 0);
INSERT INTO jps_sentence (announcer, sentence, sentencech, source, sourceid, idindex, sound, startTime, endTime) VALUES
 ('李', '李さんは中国人です。', '小李是中国人。', '1', '1', '01', '1_01', '00:00.0', '00:03.0'),
 ('森', '森さんは日本人です。', '森先生是日本人。', '1', '1', '02', '1_02', '00:03.0', '00:06.0'),
 ('李', 'これは本です。', '这是书。', '1', '2', '01', '2_01', '00:00.0', '00:02.5');
