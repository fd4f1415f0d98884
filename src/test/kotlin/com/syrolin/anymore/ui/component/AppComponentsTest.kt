package com.syrolin.anymore.ui.component

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.text.AnnotatedString
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider

@RunWith(RobolectricTestRunner::class)
class AppComponentsTest {
    private val rule = createComposeRule()

    // The test activity is declared by no manifest here (there is no manifest merger), so it is
    // registered with the package manager before the compose rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Test
    fun bottomSheetOpensAndIsDismissedBySwipingDown() {
        var shown by mutableStateOf(true)
        var dismissed = 0
        rule.setContent {
            AppTheme(mode = AppThemeMode.Light) {
                if (shown) {
                    AppBottomSheet(
                        state = rememberHalfExpandedAppBottomSheetState(),
                        onDismissRequest = { dismissed++; shown = false },
                    ) {
                        AppText("Sheet body")
                    }
                }
            }
        }
        rule.onNodeWithText("Sheet body").assertIsDisplayed()
        rule.onNodeWithText("Sheet body").performTouchInput { swipeDown(startY = top, endY = top + 1500f) }
        rule.waitForIdle()
        assertEquals(1, dismissed)
        rule.onNodeWithText("Sheet body").assertDoesNotExist()
    }

    @Test
    fun dropdownMenuOpensFromItsAnchorAndItemFires() {
        var expanded by mutableStateOf(false)
        var picked = ""
        rule.setContent {
            AppTheme(mode = AppThemeMode.Light) {
                AppDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    anchor = { AppButton(text = "Open", onClick = { expanded = true }) },
                ) {
                    AppDropdownMenuItem(text = "Rename", onClick = { picked = "rename"; expanded = false })
                }
            }
        }
        rule.onNodeWithText("Rename").assertDoesNotExist()
        rule.onNodeWithText("Open").performClick()
        rule.onNodeWithText("Rename").performClick()
        rule.waitForIdle()
        assertEquals("rename", picked)
        rule.onNodeWithText("Rename").assertDoesNotExist()
    }

    @Test
    fun tabRowSwitchesTheSelectedTab() {
        var selected by mutableStateOf("files")
        rule.setContent {
            AppTheme(mode = AppThemeMode.Light) {
                AppTabRow(
                    tabs = listOf("files", "shares"),
                    selectedTab = selected,
                    onSelectedTabChange = { selected = it },
                    label = { it.uppercase() },
                )
            }
        }
        rule.onNodeWithText("SHARES").performClick()
        assertEquals("shares", selected)
        rule.onNodeWithText("SHARES").assertIsSelected()
        rule.onNodeWithText("FILES").assertIsNotSelected()
    }

    @Test
    fun textFieldTakesInput() {
        var value by mutableStateOf("")
        rule.setContent {
            AppTheme(mode = AppThemeMode.Light) {
                // A folder name can't hold "/", so the parent keeps its value when one is typed.
                AppTextField(value = value, onValueChange = { if ('/' !in it) value = it }, placeholder = "Folder name")
            }
        }
        rule.onNode(hasSetTextAction()).performTextInput("Photos")
        rule.waitForIdle()
        assertEquals("Photos", value)
        rule.onNode(hasSetTextAction()).performTextInput("/")
        rule.waitForIdle()
        assertEquals("Photos", value)
        rule.onNode(hasSetTextAction()).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("Photos")))
    }
}
