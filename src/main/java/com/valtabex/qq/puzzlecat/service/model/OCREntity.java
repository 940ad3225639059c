/*
 * Read-only list of recognised word entries, each holding one words string.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.util.List;

public class OCREntity {
    /**
     * The field name uses an underscore, so its getter is getWords_result; it is null until
     * filled.
     */
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
