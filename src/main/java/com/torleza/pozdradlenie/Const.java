package com.torleza.pozdradlenie;

/**
 * Shared key strings. The code that writes a key and the code that reads it must use the same
 * value, and these fields are not final.
 */
public class Const {

	//Ключ пары "название таблицы - название категории"
	static String TABLE_NAME_CATEGORY_KEY = "tableNameCategory";

	//Ключ пары "название категории - имя"
	static String NAME_CATEGORY_KEY = "nameCategory";

	//Ключ пары "название подкатегории - имя"
	static String NAME_SUB_CATEGORY_KEY = "nameSubCategory";

	//ключ скрытой подкатегории к которой принадлежит
	static String MAIN_CATEGORY_KEY = "mainCategory";
}
