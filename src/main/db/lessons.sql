-- The lesson tables of the bundled database: book (BookDao), jps_lesson (LessonTitleDao) and
-- jps_sentence (LessonSenDao). Book 1's lessons come with the app, and the sentences of its first two
-- lessons; the rest is fetched from the lesson server (stubs/server/data/lessons/lessons.json).
CREATE TABLE book (source TEXT PRIMARY KEY, book TEXT, name TEXT, wordLevel TEXT, eva TEXT);
CREATE TABLE jps_lesson (lesson TEXT, lessonch TEXT, lessonid TEXT, source TEXT, progressListen INTEGER DEFAULT 0, version INTEGER DEFAULT 0);
CREATE TABLE jps_sentence (announcer TEXT, sentence TEXT, sentencech TEXT, source TEXT, sourceid TEXT, idindex TEXT, sound TEXT, startTime TEXT, endTime TEXT, IsRecord INTEGER DEFAULT 0, Score REAL DEFAULT 0, RecordPathLocal TEXT, RecordPathRemote TEXT, StyleSentence TEXT);
INSERT INTO book (source, book, name, wordLevel) VALUES
 ('1', '标准日本语·初级（上）', 'jp3', '6'),
 ('2', '标准日本语·初级（下）', 'jp3', '7'),
 ('3', '标准日本语·中级（上）', 'jp2', '8'),
 ('4', '标准日本语·中级（下）', 'jp2', '9'),
 ('5', '标准日本语·高级（上）', 'jp1', '10'),
 ('6', '标准日本语·高级（下）', 'jp1', '11'),
 ('7', '大家的日语·第1册', 'dajia1', '12'),
 ('8', '大家的日语·第2册', 'dajia2', '13');
INSERT INTO jps_lesson (lesson, lessonch, lessonid, source, version) VALUES
 ('第1課　李さんは中国人です', '小李是中国人', '001', '1', 1),
 ('第2課　これは本です', '这是书', '002', '1', 1),
 ('第3課　ここはデパートです', '这里是百货商店', '003', '1', 1);
INSERT INTO jps_sentence (announcer, sentence, sentencech, source, sourceid, idindex, sound, startTime, endTime) VALUES
 ('李', '李さんは中国人です。', '小李是中国人。', 'jp3', '001', '01', '001_01', '00:00.0', '00:02.0'),
 ('森', '森さんは日本人です。', '森先生是日本人。', 'jp3', '001', '02', '001_02', '00:02.0', '00:04.0'),
 ('李', 'わたしは学生ではありません。', '我不是学生。', 'jp3', '001', '03', '001_03', '00:04.0', '00:06.0'),
 ('森', '吉田さんは会社員ですか。', '吉田先生是公司职员吗？', 'jp3', '001', '04', '001_04', '00:06.0', '00:08.0'),
 ('李', 'はい、そうです。', '是的，是这样。', 'jp3', '001', '05', '001_05', '00:08.0', '00:10.0'),
 ('李', 'これは本です。', '这是书。', 'jp3', '002', '01', '002_01', '00:00.0', '00:03.0'),
 ('森', 'それは何ですか。', '那是什么？', 'jp3', '002', '02', '002_02', '00:03.0', '00:06.0'),
 ('李', 'それはわたしの辞書です。', '那是我的词典。', 'jp3', '002', '03', '002_03', '00:06.0', '00:09.0');
