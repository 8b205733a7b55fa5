/*
 * Robolectric tests for the health aide and its result screen. They cover choosing a person type
 * from the picker dialog, refusing empty height or weight, passing the values to the result
 * screen, and the BMI number and category shown for several weights.
 */
package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bridario.module_seventh.location.activity.SeventhHealthAideActivity;
import com.bridario.module_seventh.location.activity.SeventhHealthResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    @Test
    public void pickerListsTheFourTypesAndFillsTheChosenOne() {
        SeventhHealthAideActivity aide = StandIn.open(SeventhHealthAideActivity.class, null);
        StandIn.tap(aide.findViewById(R.id.tv_sex_type));
        // The test expects the picker dialog's first content view to hold the type ListView at
        // child 0 and the confirm control at child 1.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView options = (ListView) picker.getChildAt(0);
        assertEquals(4, options.getAdapter().getCount());
        // Checking index 3, the last of the four types, and confirming should fill tv_sex_type
        // with that type's text.
        options.setItemChecked(3, true);
        StandIn.tap(picker.getChildAt(1));
        assertEquals("未成年女性", StandIn.text(aide, R.id.tv_sex_type));
    }

    @Test
    public void emptyHeightOrWeightIsRefusedAndValuesOpenTheResult() {
        SeventhHealthAideActivity aide = StandIn.open(SeventhHealthAideActivity.class, null);
        StandIn.tap(aide.findViewById(R.id.rl_sure));
        assertEquals("身高不能为空", StandIn.toast());
        ((EditText) aide.findViewById(R.id.ed_hight)).setText("170");
        StandIn.tap(aide.findViewById(R.id.rl_sure));
        assertEquals("体重不能为空", StandIn.toast());
        ((EditText) aide.findViewById(R.id.ed_weight)).setText("60");
        StandIn.tap(aide.findViewById(R.id.rl_sure));
        // The result screen is opened with the Intent the aide started, so its extras carry the
        // entered height and weight.
        SeventhHealthResultActivity result = StandIn.open(SeventhHealthResultActivity.class, StandIn.started(aide));
        assertEquals("170", StandIn.text(result, R.id.tv_hight));
        assertEquals("60", StandIn.text(result, R.id.tv_weight));
        // 60 / (1.70 × 1.70) ≈ 20.76, and the expected text is 20, the whole part.
        assertEquals("20", StandIn.text(result, R.id.tv_physical));
        assertEquals("正常", StandIn.text(result, R.id.tv_physical_result));
    }

    @Test
    public void eachBmiBandShowsItsCategory() {
        // With a height of 170 for an adult male, 50 kg gives ≈ 17.3, 75 kg ≈ 25.95 and 90 kg ≈
        // 31.1; each weight is expected to map to its paired category.
        String[][] cases = {{"50", "偏瘦"}, {"75", "超重"}, {"90", "肥胖"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeventhHealthResultActivity.class)
                    .putExtra("sextype", "成年男性").putExtra("hight", "170").putExtra("weight", c[0]);
            assertEquals(c[1], StandIn.text(StandIn.open(SeventhHealthResultActivity.class, intent), R.id.tv_physical_result));
        }
    }
}
