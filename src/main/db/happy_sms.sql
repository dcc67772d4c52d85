-- The bundled database happy_sms; README gives the command that makes assets/happy_sms.zip.
-- user_version must equal ExternalDbOpenHelper.DB_VERSION.
PRAGMA user_version = 23;

CREATE TABLE category (_id INTEGER PRIMARY KEY, category_text TEXT, category_name TEXT);
INSERT INTO category (category_text, category_name) VALUES
('День рождения', 'birthday'),
('Новый год', 'new_year'),
('Старый Новый год', 'old_new_year'),
('Рождество', 'christmas'),
('Крещение', 'kreshenie'),
('День студента', 'student_day'),
('День святого Валентина', 'valentines_day'),
('23 февраля', 'february_23'),
('8 марта', 'march_8'),
('Благовещение', 'annunciation'),
('Пасха', 'easter'),
('День смеха и улыбки', 'smile_day'),
('Праздник Весны и Труда', 'work_day'),
('День Победы', 'victory_day'),
('День знаний', 'day_of_knowledge'),
('День учителя', 'teachers_day'),
('День автомобилиста', 'driver_day'),
('День бухгалтера', 'bux_day'),
('День полиции', 'police_day'),
('День пожарной охраны', 'fire_day'),
('Свадьба', 'wedding'),
('Универсальные', 'universal'),
('Для взрослых (18+)', 'mat');

CREATE TABLE birthday (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO birthday (sms_text, category) VALUES
('С днём рождения! Пусть каждый новый день
Приносит радость, свет и вдохновенье!', 'В стихах'),
('Пусть годы мчатся, не беда,
Душой будь молод ты всегда!', 'В стихах'),
('С днём рождения! Желаю крепкого здоровья, верных друзей и исполнения самых смелых желаний.', 'В прозе'),
('Поздравляю с днём рождения! Пусть этот год станет самым счастливым в твоей жизни.', 'В прозе'),
('С днём рождения, коллега! Успехов в работе и приятных сюрпризов каждый день.', 'Коллеге');

CREATE TABLE new_year (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO new_year (sms_text, category) VALUES
('Пусть Новый год стучится в дверь
И счастье дарит, ты поверь!', 'В стихах'),
('Снег кружится за окном,
Пусть везёт во всём! С Новым годом!', 'В стихах'),
('С Новым годом! Пусть он принесёт мир, тепло и много поводов для улыбки.', 'В прозе'),
('Поздравляю с Новым годом! Пусть все мечты, загаданные под бой курантов, сбудутся.', 'В прозе');

CREATE TABLE old_new_year (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO old_new_year (sms_text, category) VALUES
('Старый Новый год пришёл,
Чтобы всем было хорошо!', 'В стихах'),
('Со Старым Новым годом! Пусть праздник продлится ещё немного, а радость останется на весь год.', 'В прозе'),
('Со Старым Новым годом! Желаю, чтобы всё хорошее из старого года перешло в новый.', 'В прозе');

CREATE TABLE christmas (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO christmas (sms_text, category) VALUES
('Рождественская звезда горит,
Пусть счастье в дом твой прилетит!', 'В стихах'),
('С Рождеством Христовым! Мира, света и тепла вашему дому.', 'В прозе'),
('С Рождеством! Пусть в этот светлый праздник исполнятся самые добрые желания.', 'В прозе');

CREATE TABLE kreshenie (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO kreshenie (sms_text, category) VALUES
('Крещенская вода чиста,
Пусть будет жизнь твоя светла!', 'В стихах'),
('С Крещением Господним! Здоровья, душевной чистоты и благополучия.', 'В прозе'),
('С праздником Крещения! Пусть святая вода смоет все печали.', 'В прозе');

CREATE TABLE student_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO student_day (sms_text, category) VALUES
('Студент, пусть сессия пройдёт
И только «отлично» в зачётку придёт!', 'В стихах'),
('С Днём студента! Лёгкой сессии, весёлых каникул и верных друзей.', 'В прозе'),
('С Татьяниным днём! Пусть учёба приносит радость, а знания пригодятся.', 'Татьяне');

CREATE TABLE valentines_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO valentines_day (sms_text, category) VALUES
('Тебе одной пишу я строчки эти:
Ты лучше всех на белом свете!', 'Любимой'),
('С Днём святого Валентина, любимая! Ты делаешь каждый мой день счастливым.', 'Любимой'),
('С Днём всех влюблённых, любимый! Спасибо, что ты рядом.', 'Любимому');

CREATE TABLE february_23 (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO february_23 (sms_text, category) VALUES
('С 23 февраля! Мужества, силы и мирного неба над головой.', 'Мужчинам'),
('С Днём защитника Отечества, коллега! Побед в делах и крепкого здоровья.', 'Коллегам'),
('Защитник наш, тебя мы поздравляем,
Здоровья, счастья от души желаем!', 'Мужчинам');

CREATE TABLE march_8 (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO march_8 (sms_text, category) VALUES
('С 8 марта, мама! Спасибо за заботу и тепло. Будь всегда здорова и счастлива.', 'Маме'),
('Весна, цветы и солнца свет -
Для милых дам, сомнений нет!', 'Женщинам'),
('С Международным женским днём! Весеннего настроения, любви и улыбок.', 'Женщинам');

CREATE TABLE annunciation (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO annunciation (sms_text, category) VALUES
('Благая весть пусть в дом войдёт
И радость светлую несёт!', 'В стихах'),
('С Благовещением! Пусть в вашей жизни будет больше добрых вестей.', 'В прозе'),
('С праздником Благовещения! Мира, веры и надежды.', 'В прозе');

CREATE TABLE easter (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO easter (sms_text, category) VALUES
('Христос воскрес! Пусть в сердце будет радость,
А в доме - мир, любовь и сладость.', 'В стихах'),
('Христос воскресе! Светлой Пасхи, мира и добра вашей семье.', 'В прозе'),
('Со Светлым Христовым Воскресением! Пусть праздник наполнит душу светом.', 'В прозе');

CREATE TABLE smile_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO smile_day (sms_text, category) VALUES
('С Днём смеха! Пусть шутки будут добрыми, а смех - заразительным.', 'Шуточные'),
('Улыбнись! Сегодня День улыбки, и она тебе очень идёт.', 'Улыбка'),
('Смейся чаще, не грусти,
Улыбку людям подари!', 'Улыбка');

CREATE TABLE work_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO work_day (sms_text, category) VALUES
('С Праздником Весны и Труда! Тёплых майских дней и хорошего отдыха.', 'В прозе'),
('Мир, труд, май - отдыхай!
Солнце светит через край!', 'В стихах'),
('С 1 Мая! Пусть работа радует, а выходные - ещё больше.', 'В прозе');

CREATE TABLE victory_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO victory_day (sms_text, category) VALUES
('С Днём Победы! Вечная память героям и мирного неба нам всем.', 'В прозе'),
('Спасибо ветеранам за Победу! Здоровья вам и долгих лет.', 'Ветеранам'),
('Салют Победы в небе ярок,
Мир - самый лучший нам подарок!', 'В стихах');

CREATE TABLE day_of_knowledge (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO day_of_knowledge (sms_text, category) VALUES
('С 1 сентября! Интересных уроков, новых друзей и хороших оценок.', 'Ученикам'),
('С Днём знаний, первоклассник! Пусть школа станет вторым домом.', 'Первокласснику'),
('Звенит звонок, зовёт нас в класс,
Удачи в учёбе желаю для вас!', 'Ученикам');

CREATE TABLE teachers_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO teachers_day (sms_text, category) VALUES
('С Днём учителя! Спасибо за терпение, мудрость и знания.', 'Учителю'),
('С Днём учителя, коллега! Послушных учеников и вдохновения.', 'Коллеге'),
('Учитель, вам спасибо говорим
За всё, что вы открыли нам самим!', 'Учителю');

CREATE TABLE driver_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO driver_day (sms_text, category) VALUES
('С Днём автомобилиста! Ровных дорог и зелёного света.', 'Водителю'),
('Пусть мотор поёт, как птица,
А дорога вдаль стремится!', 'В стихах'),
('С праздником, шофёр! Пусть машина не подводит, а гаишники улыбаются.', 'Шуточные');

CREATE TABLE bux_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO bux_day (sms_text, category) VALUES
('С Днём бухгалтера! Пусть баланс всегда сходится, а отчёты сдаются вовремя.', 'Бухгалтеру'),
('С профессиональным праздником! Пусть дебет с кредитом дружат, а премии растут.', 'Шуточные'),
('Бухгалтер наш, тебе почёт,
Пусть в жизни будет всё в зачёт!', 'Бухгалтеру');

CREATE TABLE police_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO police_day (sms_text, category) VALUES
('С Днём полиции! Спасибо за службу, за порядок и за нашу безопасность.', 'Полицейскому'),
('С Днём полиции, коллега! Спокойных дежурств и крепкого здоровья.', 'Коллеге'),
('На страже закона стоишь ты всегда,
Пусть будет удачной твоя служба!', 'Полицейскому');

CREATE TABLE fire_day (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO fire_day (sms_text, category) VALUES
('С Днём пожарной охраны! Спасибо за смелость. Пусть тревог будет как можно меньше.', 'Пожарному'),
('Огонь не страшен смельчаку,
Удачи, друг, тебе в бою!', 'В стихах'),
('С праздником! Пусть на службе будет спокойно, а дома - тепло.', 'Пожарному');

CREATE TABLE wedding (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO wedding (sms_text, category) VALUES
('Поздравляем со свадьбой! Любви, понимания и долгих счастливых лет вместе.', 'Молодожёнам'),
('Пусть будет счастье в доме вашем,
А жизнь - всё краше, краше, краше!', 'В стихах'),
('С годовщиной свадьбы! Пусть ваша любовь с годами только крепнет.', 'Годовщина');

CREATE TABLE universal (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO universal (sms_text, category) VALUES
('Поздравляю с праздником! Счастья, здоровья и удачи во всём.', 'Короткие'),
('С праздником! Пусть этот день будет ярким и запомнится надолго.', 'Короткие'),
('Пусть праздник радость принесёт,
А счастье в гости к вам зайдёт!', 'В стихах');

CREATE TABLE mat (_id INTEGER PRIMARY KEY, sms_text TEXT, category TEXT);
INSERT INTO mat (sms_text, category) VALUES
('Поздравляю! Желаю денег - мешок, здоровья - вагон, а проблем - ноль целых и ноль десятых.', 'Шуточные'),
('С праздником! Пусть начальник не достаёт, а зарплата сама растёт.', 'Шуточные'),
('С днём рождения, старина! Годы - не повод бросать безобразничать.', 'Другу');
