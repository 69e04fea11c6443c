/*
 * Displays star counts with star-number glyphs. The string constructor groups the digits with
 * commas before mapping them; the int constructor only converts its number to text and hands it
 * on. The int-and-string constructor takes ready-made text and maps anything that is not a digit
 * or comma to the slash glyph.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class XingNewLabel extends NewLabel{
    public XingNewLabel(int star){
        this(Integer.toString(star));
    }

    public XingNewLabel(String str){
        super(str);
        // insert a ',' every three digits, counting from the right
        StringBuilder stringBuilder = new StringBuilder();
        int cnt = 0;
        // The string is walked backwards: "1234567" appends 765,432,1, and reversing gives
        // "1,234,567"; the i != 0 test stops a leading comma for "123456".
        for(int i=str.length()-1;i>=0;i--){
            stringBuilder.append(str.charAt(i));
            cnt++;
            if(cnt==3 && i!=0){
                stringBuilder.append(',');
                cnt = 0;
            }
        }
        str = stringBuilder.reverse().toString();
        int length = str.length();
        for(int i=0;i<length;i++){
            if(str.charAt(i)>='0' && str.charAt(i)<='9') {
                // A digit whose region is null leaves that slot's existing image in place.
                if(GongyongAssets.xingNumber[str.charAt(i) - '0']!=null){
                    images[i] = new Image(GongyongAssets.xingNumber[str.charAt(i) - '0']);
                }
            }else if(str.charAt(i)==','){
                images[i] = new Image(GongyongAssets.xingNumber[10]);
            }else if(str.charAt(i)=='/'){
                images[i] = new Image(GongyongAssets.xingNumber[11]);
            }
            images[i].setVisible(true);
        }
    }

    public XingNewLabel(int star, String str){
        // The parent is built from star, but the glyphs come from str, used as given with no comma
        // grouping.
        super(star);
        int length = str.length();
        for(int i=0;i<length;i++){
            if(str.charAt(i)>='0' && str.charAt(i)<='9') {
                if(GongyongAssets.xingNumber[str.charAt(i) - '0']!=null){
                    images[i] = new Image(GongyongAssets.xingNumber[str.charAt(i) - '0']);
                }
            }else if(str.charAt(i)==','){
                images[i] = new Image(GongyongAssets.xingNumber[10]);
            }else {
                images[i] = new Image(GongyongAssets.xingNumber[11]);
            }
            images[i].setVisible(true);
        }
    }
}
