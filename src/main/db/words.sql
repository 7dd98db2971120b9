-- The word table of the bundled database (WordDao): the word challenge's words by level.
CREATE TABLE word (id INTEGER PRIMARY KEY, word TEXT, pron TEXT, sentence TEXT, sentence_ch TEXT, sentence2 TEXT, sentence_ch2 TEXT, word_ch TEXT, idindex INTEGER, sourceid INTEGER, sound TEXT, isCollect TEXT DEFAULT '0', speech TEXT, wordNum INTEGER DEFAULT 0, userAnswer INTEGER DEFAULT 0, speech_detail TEXT, source TEXT, level INTEGER);
INSERT INTO word (id, word, pron, sentence, sentence_ch, sentence2, sentence_ch2, word_ch, idindex, sourceid, sound, speech, speech_detail, source, level) VALUES
 (1, '学生', 'がくせい', '私は学生です。', '我是学生。', 'あの人も学生です。', '那个人也是学生。', '学生', 1, 1, 'N5_1', '名', '名词', 'N5', 5),
 (2, '先生', 'せんせい', '先生はどこですか。', '老师在哪里？', '田中先生は日本人です。', '田中老师是日本人。', '老师', 2, 1, 'N5_2', '名', '名词', 'N5', 5),
 (3, '会社員', 'かいしゃいん', '父は会社員です。', '父亲是公司职员。', '会社員の小野さんです。', '是公司职员小野。', '公司职员', 3, 1, 'N5_3', '名', '名词', 'N5', 5),
 (4, '中国人', 'ちゅうごくじん', '李さんは中国人です。', '小李是中国人。', '私は中国人です。', '我是中国人。', '中国人', 1, 1, 'br1_1', '名', '名词', '1', 6),
 (5, '日本人', 'にほんじん', '森さんは日本人です。', '森先生是日本人。', 'あの方は日本人ですか。', '那位是日本人吗？', '日本人', 2, 1, 'br1_2', '名', '名词', '1', 6);
