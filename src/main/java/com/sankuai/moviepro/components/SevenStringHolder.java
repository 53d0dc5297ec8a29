/*
 * Holds seven strings in fixed positions as public fields; the constructor fills them in order and
 * callers read them directly.
 */
package com.sankuai.moviepro.components;

public class SevenStringHolder {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;

    /**
     * Arguments map one to one onto the fields in order, and nulls are stored as given.
     */
    public SevenStringHolder(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.firstText = first;
        this.secondText = second;
        this.thirdText = third;
        this.fourthText = fourth;
        this.fifthText = fifth;
        this.sixthText = sixth;
        this.seventhText = seventh;
    }
}
