/*
 * Walks a JSON text annotation of pages, blocks, paragraphs, words and symbols, and builds a
 * matching tree: Symbols inside word TextGroups, words inside Paragraphs, and paragraphs inside
 * block TextGroups. Each is built from its text and a Rect from parseBounds. A word's text is its
 * symbols' text concatenated, and a paragraph's text is its words, each followed by one space. A
 * block's text is its paragraphs' text concatenated. The blocks of every page are appended in
 * order to the public blocks list, and symbol details and vertices are printed to standard output
 * along the way.
 */
package app.ocr2;

import android.graphics.Rect;

import json.JsonElement;
import json.JsonObject;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

/** Parses a JSON text annotation into blocks of paragraphs, words and symbols. */
public final class TextAnnotationParser {

    public TextAnnotationParser(JsonObject jsonObject) {

        ig_2.m(jsonObject.get("pages").getAsJsonArray().get(0), "annotation.get(\"pages\").getAsJsonArray()[0]");
        ig_2.m(jsonObject.get("text").getAsString(), "annotation.get(\"text\").getAsString()");
        for (JsonElement jsonElement : jsonObject.get("pages").getAsJsonArray()) {
            JsonObject page = jsonElement.getAsJsonObject();
            StringBuilder fullText = new StringBuilder();
            ArrayList<TextGroup> pageItems = new ArrayList<>();
            for (JsonElement jsonElement2 : page.get("blocks").getAsJsonArray()) {
                JsonObject block = jsonElement2.getAsJsonObject();
                StringBuilder blockText = new StringBuilder();
                ArrayList<Paragraph> para = new ArrayList<>();
                for(JsonElement jsonElement3 : block.get("paragraphs").getAsJsonArray()){
                    JsonObject paragraph = jsonElement3.getAsJsonObject();
                    StringBuilder paraText = new StringBuilder();
                    ArrayList<TextGroup> wordList = new ArrayList<>();
                    for(JsonElement jsonElement4 :paragraph.get("words").getAsJsonArray()){
                        JsonObject word = jsonElement4.getAsJsonObject();
                        StringBuilder wordText = new StringBuilder();
                        ArrayList<Symbol> symbolList = new ArrayList<>();
                        for (JsonElement jsonElement5 :word.get("symbols").getAsJsonArray()){
                            JsonObject jsonObjectSym =  jsonElement5.getAsJsonObject();
                            wordText.append(jsonObjectSym.get("text").getAsString());
                            String symbolText = jsonObjectSym.get("text").getAsString();
                            ig_2.m(symbolText, "symbol.asJsonObject.get(\"text\").asString");
                            Rect bBox = parseBounds(jsonObjectSym);
                            Symbol symbol = new Symbol(symbolText, bBox);
                            symbolList.add(symbol);
                            // The confidence value is read only for this printout and goes into no
                            // built object.
                            System.out.format("Symbol text: %s (confidence: %f) (bounding box: %s)%n",
                                    jsonObjectSym.get("text").getAsString(),
                                    jsonObjectSym.get("confidence").getAsFloat(),
                                    jsonObjectSym.get("boundingBox"));
                        }
                        String wordTextStr = wordText.toString();
                        ig_2.m(wordTextStr, "wordText.toString()");
                        Rect bBox = parseBounds(word.getAsJsonObject());
                        TextGroup wordObj = new TextGroup(symbolList, wordTextStr, bBox);
                        wordList.add(wordObj);
                        // Each word is followed by one space, so a paragraph with words "Hi" and
                        // "there" gets the text "Hi there " with a trailing space.
                        paraText.append(wordText.toString());
                        paraText.append(" ");
                    }
                    String paraTextStr = paraText.toString();
                    ig_2.m(paraTextStr, "paraText.toString()");
                    Rect bBox = parseBounds(paragraph.getAsJsonObject());
                    Paragraph paraObj = new Paragraph(wordList,paraTextStr, bBox);
                    para.add(paraObj);
                    // Paragraph texts are joined with no separator, so paragraphs "A B " and "C "
                    // make the block text "A B C "; each paragraph's trailing space is the only
                    // divider.
                    blockText.append(paraText);
                }
                String blockTextStr = blockText.toString();
                ig_2.m(blockTextStr, "blockText.toString()");
                Rect bBox = parseBounds(block.getAsJsonObject());
                // The extra int argument selects the block constructor, which sets kind 0 whatever
                // value is passed.
                TextGroup blockObj = new TextGroup(para, blockTextStr, bBox, 0);
                pageItems.add(blockObj);
                fullText.append(blockText);
            }
            // Blocks from all pages go into one flat list, so page boundaries are not kept.
            blocks.addAll(pageItems);
        }
    }


    /** Takes vertices 0 and 2 of the bounding box as opposite corners. */
    public static Rect parseBounds(JsonObject jsonObject) {
        System.out.format("vertices:%s , %s %n",jsonObject.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray().get(0).getAsJsonObject().get("x"),
                                                jsonObject.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray().get(0).getAsJsonObject().get("y"));
        // Rect takes left, top, right and bottom, so vertex 0 must be the top-left corner and
        // vertex 2 the bottom-right. For example, vertices (10,20), (50,20), (50,40), (10,40) give
        // Rect(10,20,50,40), with width 40 and height 20. At least three vertices with x and y are
        // needed.
        return new Rect(
                jsonObject.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray().get(0).getAsJsonObject().get("x").getAsInt(),
                jsonObject.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray().get(0).getAsJsonObject().get("y").getAsInt(),
                jsonObject.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray().get(2).getAsJsonObject().get("x").getAsInt(),
                jsonObject.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray().get(2).getAsJsonObject().get("y").getAsInt());
    }

    /**
     * Filled by the constructor, one entry per block across all pages in document order.
     */
    public final ArrayList<TextGroup> blocks = new ArrayList<>();




}
