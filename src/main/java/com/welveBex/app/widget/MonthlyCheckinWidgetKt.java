/*
 * Draws a Glance home-screen widget that shows a month summary column beside a calendar-style grid
 * of day cells shaded by play time. MonthlyCheckinWidgetContent reads a locale and a JSON record
 * from the widget preferences and builds the day list and summary strings once. It passes them
 * down: MonthlySummary renders the left column, and MonthlyCheckinGrid lays out rows of
 * MonthlyCheckinCellSlot, each wrapping a MonthlyCheckinCell colored by cellColor. The dp
 * constants depend on each other, so gridHeight, slotWidth and rowHeight match the rows and slots
 * actually drawn. The summary column and the grid area are separate tap targets that open
 * WelveBexMainActivity with different URIs.
 */
package com.welveBex.app.widget;

import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;

import androidx.glance.BackgroundKt;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;

import androidx.glance.action.ActionKt;

import androidx.glance.appwidget.CornerRadiusKt;

import androidx.glance.appwidget.action.StartActivityIntentActionKt;

import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.ContentScale;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.RowKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;

import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

import androidx.glance.unit.ColorProviderKt;

import app.widget.HomeWidgetCopy;
import app.widget.HomeWidgetCopyKt;
import app.widget.MonthCheckinItem;
import app.widget.MonthlyCheckinWidgetComposables;
import app.widget.SizeUtils;

import appresources.WidgetResources;

import com.welveBex.app.WelveBexMainActivity;

import es.antonborri.home_widget.HomeWidgetGlanceState;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.ranges.RangesKt;

@SourceDebugExtension("SMAP\nMonthlyCheckinWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MonthlyCheckinWidget.kt\ncom/welveBex/app/widget/MonthlyCheckinWidgetKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 Dp.kt\nandroidx/compose/ui/unit/Dp\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 5 HomeWidgetIntent.kt\nes/antonborri/home_widget/HomeWidgetIntentKt\n+ 6 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,325:1\n76#2:326\n72#3:327\n72#3:328\n155#4:329\n155#4:335\n155#4:336\n155#4:337\n155#4:338\n155#4:339\n155#4:340\n155#4:341\n47#5,5:330\n388#6,7:342\n*S KotlinDebug\n*F\n+ 1 MonthlyCheckinWidget.kt\ncom/welveBex/app/widget/MonthlyCheckinWidgetKt\n*L\n79#1:326\n81#1:327\n84#1:328\n141#1:329\n219#1:335\n220#1:336\n248#1:337\n249#1:338\n259#1:339\n265#1:340\n267#1:341\n142#1:330,5\n298#1:342,7\n*E\n")
public final class MonthlyCheckinWidgetKt {
   /**
    * Upper bound applied in rowCount, so dated entries far beyond index 41 still give at most six
    * week rows.
    */
   public static final int MAX_ROWS = 6;
   /**
    * Columns per week. rowCount uses it to map a list index to a row, and MonthlyCheckinGrid uses
    * it to map a row and column back to an index; for example, index 15 is row 2, column 1.
    */
   public static final int DAYS_PER_WEEK = 7;
   /**
    * Spacing in dp between neighbouring cells. It equals CELL_SLOT_SIZE minus CELL_SIZE and is the
    * per-gap term in gridHeight.
    */
   public static final int CELL_GAP = 5;
   /**
    * Outer size in dp of every cell box. It is also the width of the last column and the height of
    * the last row, which have no trailing gap.
    */
   public static final int CELL_SIZE = 16;
   /**
    * Side of the colored inner square. Being 2dp smaller than CELL_SIZE leaves a 1dp border on
    * each side where the today highlight shows through.
    */
   public static final int INNER_CELL_SIZE = 14;
   /**
    * Padding in dp above and below the widget's main content row.
    */
   public static final int CONTENT_VERTICAL_PADDING = 14;
   /**
    * Width of a non-last column and height of a non-last row: CELL_SIZE plus CELL_GAP, 16 + 5 =
    * 21.
    */
   public static final int CELL_SLOT_SIZE = 21;
   /**
    * Fixed grid width: six 21dp slots plus the 16dp last column, 6 * 21 + 16 = 142. It must change
    * together with the cell constants.
    */
   public static final int GRID_WIDTH = 142;
   /**
    * Color for the app name, headline, count and unit text in MonthlySummary.
    */
   public static final long PRIMARY_TEXT_COLOR = ColorKt.Color(4279901998L);
   /**
    * Color for the caption line under the headline.
    */
   public static final long SECONDARY_TEXT_COLOR = ColorKt.Color(4287403171L);
   /**
    * Background of the outer cell box for today's date, seen as the ring around the inner square.
    */
   public static final long TODAY_HIGHLIGHT_COLOR = ColorKt.Color(4283980021L);
   /**
    * Fill for a day that is not in the future and has no whole minute of play.
    */
   public static final long EMPTY_CELL_COLOR = ColorKt.Color(4294967295L);
   /**
    * Fill for a future day with no play.
    */
   public static final long FUTURE_CELL_COLOR = ColorKt.Color(4294967295L);
   /**
    * First of five fill shades for rising play bands; cellColor picks among them.
    */
   public static final long LEVEL_1_COLOR = ColorKt.Color(4292992767L);
   public static final long LEVEL_2_COLOR = ColorKt.Color(4291150586L);
   public static final long LEVEL_3_COLOR = ColorKt.Color(4288781557L);
   public static final long LEVEL_4_COLOR = ColorKt.Color(4286413040L);
   public static final long LEVEL_5_COLOR = ColorKt.Color(4283980021L);

   // Shades a day by the minutes listened on it.
   public static final long cellColor(MonthCheckinItem item) {
      // Integer division by 60 truncates. For example, 119 gives 1, and anything under 60,
      // including negative values, counts as zero and takes the no-play branch.
      int minutes = item.getPlayTime() / 60;
      long color;
      // Only days with zero minutes look at isFuture; a day with play is shaded by its band even
      // if it is flagged as future.
      if (minutes <= 0) {
         if (item.isFuture()) {
            color = FUTURE_CELL_COLOR;
         } else {
            color = EMPTY_CELL_COLOR;
         }
      } else if (minutes < 5) {
         color = LEVEL_1_COLOR;
      } else if (minutes < 10) {
         color = LEVEL_2_COLOR;
      } else if (minutes < 20) {
         color = LEVEL_3_COLOR;
      } else if (minutes < 30) {
         color = LEVEL_4_COLOR;
      } else {
         color = LEVEL_5_COLOR;
      }

      return color;
   }

   public static final String dayUnit(int count) {
      // Only a count of exactly one takes the singular, so 0 and 2 both give "days".
      return count == 1 ? "day" : "days";
   }

   /**
    * Horizontal space a column takes: 21dp for columns 0 to 5, where the extra 5dp is the gap, and
    * 16dp for the last column.
    */
   public static final int slotWidth(boolean isLastColumn) {
      byte width;
      if (isLastColumn) {
         width = CELL_SIZE;
      } else {
         width = CELL_SLOT_SIZE;
      }

      return width;
   }

   public static final int gridHeight(int rows) {
      // Uses the 16dp cell size for every row plus a 5dp gap between rows. For 5 rows that is 16 *
      // 5 + 5 * 4 = 100, the same total as four 21dp rows plus one 16dp row from rowHeight.
      // rowCount never returns less than 1, so the result stays positive.
      return slotWidth(true) * rows + CELL_GAP * (rows - 1);
   }

   /**
    * Vertical counterpart of slotWidth: a non-last row gets 21dp so the gap sits beneath it, and
    * the last row gets only 16dp.
    */
   public static final int rowHeight(boolean isLastRow) {
      byte height;
      if (isLastRow) {
         height = CELL_SIZE;
      } else {
         height = CELL_SLOT_SIZE;
      }

      return height;
   }

   // Number of week rows needed to reach the last day that has a date.
   public static final int rowCount(List<MonthCheckinItem> days) {
      // Walks backwards from the end, so the first match is the last entry whose day is set;
      // trailing entries with a null day are passed over.
      ListIterator<MonthCheckinItem> iterator = days.listIterator(days.size());

      int lastIndex;
      while (true) {
         if (!iterator.hasPrevious()) {
            lastIndex = -1;
            break;
         }
         if (iterator.previous().getDay() != null) {
            // After previous(), nextIndex() is the index of the element just returned.
            lastIndex = iterator.nextIndex();
            break;
         }
      }

      // With no dated entry the result is one row. Otherwise it is the week holding that index,
      // clamped to 1..MAX_ROWS; for example, index 33 gives 33 / 7 + 1 = 5 rows.
      return lastIndex < 0 ? 1 : RangesKt.coerceIn(lastIndex / DAYS_PER_WEEK + 1, 1, MAX_ROWS);
   }

   /**
    * Draws one day. A null item or a null day gets an empty 16dp box. Otherwise it draws a 16dp
    * rounded box, tinted only on today, centering a 14dp rounded square filled by cellColor.
    */
   @Composable
   public static final void MonthlyCheckinCell(MonthCheckinItem item, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-1899708663);
      int dirty;
      // When the caller's bits for item are zero, the composer compares item with the previous
      // composition and records 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(item) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Skips the body only when item is marked unchanged and the composer allows skipping.
      if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1899708663, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinCell (MonthlyCheckinWidget.kt:256)");
         }

         // This group wraps the early-return branch, and it is ended on both paths before the
         // dated cell is emitted.
         restartComposer.startReplaceableGroup(-958307195);
         // Padding entries, and slots past the end of the list, arrive as a null item or an item
         // with a null day and get a blank box with no background.
         if ((item != null ? item.getDay() : null) == null) {
            BoxKt.Box(SizeModifiersKt.size(GlanceModifier.Companion, Dp.constructorImpl(CELL_SIZE)), null, MonthlyCheckinWidgetComposables.INSTANCE.getMonthlyCheckinLambda$1$file(),
                  restartComposer, 384, 2);
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // This branch returns early, so it must end the restart group and register its own
            // update scope, just as the normal exit at the bottom does.
            ScopeUpdateScope scope = restartComposer.endRestartGroup();
            if (scope != null) {
               scope.updateScope((nextComposer, ignored) -> {
                  MonthlyCheckinCell(item, nextComposer, changed | 1);
                  return Unit.INSTANCE;
               });
            }

            return;
         }

         restartComposer.endReplaceableGroup();
         // The outer box uses the highlight color only for today and is transparent otherwise,
         // with 3dp corners; the inner box it centers carries the play-time shade.
         BoxKt.Box(CornerRadiusKt.cornerRadius(BackgroundKt.background(SizeModifiersKt.size(GlanceModifier.Companion, Dp.constructorImpl(CELL_SIZE)), item.isToday() ? TODAY_HIGHLIGHT_COLOR : Color.Companion.getTransparent()),
               Dp.constructorImpl(3)), Alignment.Companion.getCenter(), ComposableLambdaKt.composableLambda(restartComposer, -2041649177, true, new Function2() {
            @Composable
            public final void invoke(Composer cellComposer, int cellChanged) {
               // Skips redrawing the inner square when the content lambda is marked unchanged and
               // the composer is skipping.
               if ((cellChanged & 3) == 2 && cellComposer.getSkipping()) {
                  cellComposer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-2041649177, cellChanged, -1,
                           "com.welveBex.app.widget.MonthlyCheckinCell.<anonymous> (MonthlyCheckinWidget.kt:269)");
                  }

                  GlanceModifier.Companion modifierCompanion = GlanceModifier.Companion;
                  item.isToday();
                  // The inner 14dp square is filled from cellColor, so on today a 1dp highlight
                  // ring shows around it.
                  BoxKt.Box(CornerRadiusKt.cornerRadius(BackgroundKt.background(SizeModifiersKt.size(modifierCompanion, Dp.constructorImpl(INNER_CELL_SIZE)), cellColor(item)), Dp.constructorImpl(3)), null,
                        MonthlyCheckinWidgetComposables.INSTANCE.getMonthlyCheckinLambda$2$file(), cellComposer, 384, 2);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }), restartComposer, Alignment.$stable << 3 | 0x180, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Registers a callback that re-runs the cell with the same item when this scope is
      // invalidated.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, ignored) -> {
            MonthlyCheckinCell(item, nextComposer, changed | 1);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Gives a cell a fixed slot, with width from slotWidth and height 16dp. The cell is pinned
    * top-start, so the spare 5dp in non-last columns forms the horizontal gap.
    */
   @Composable
   public static final void MonthlyCheckinCellSlot(MonthCheckinItem item, boolean isLastColumn, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-717801209);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(item) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The second parameter uses the next bit pair: 32 for changed and 16 for unchanged.
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(isLastColumn) ? 32 : 16;
      }

      // The mask keeps the unchanged bits of both parameters and the low bit. A result of 18 is
      // reached only when item and isLastColumn are both marked unchanged (2 and 16) and the low
      // bit is clear.
      if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-717801209, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinCellSlot (MonthlyCheckinWidget.kt:244)");
         }

         BoxKt.Box(SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(slotWidth(isLastColumn))), Dp.constructorImpl(CELL_SIZE)), Alignment.Companion.getTopStart(),
               ComposableLambdaKt.composableLambda(restartComposer, 476382437, true, new Function2() {
            @Composable
            public final void invoke(Composer slotComposer, int slotChanged) {
               if ((slotChanged & 3) == 2 && slotComposer.getSkipping()) {
                  slotComposer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(476382437, slotChanged, -1,
                           "com.welveBex.app.widget.MonthlyCheckinCellSlot.<anonymous> (MonthlyCheckinWidget.kt:251)");
                  }

                  // Passes 0 as changed, so the cell compares item itself.
                  MonthlyCheckinCell(item, slotComposer, 0);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }), restartComposer, Alignment.$stable << 3 | 0x180, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, ignored) -> {
            MonthlyCheckinCellSlot(item, isLastColumn, nextComposer, changed | 1);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Lays out rowCount(days) rows of seven slots in a column of fixed width GRID_WIDTH and height
    * gridHeight(rows), with the rows aligned to the end edge.
    */
   @Composable
   public static final void MonthlyCheckinGrid(List<MonthCheckinItem> days, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(515303939);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(days) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(515303939, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinGrid (MonthlyCheckinWidget.kt:214)");
         }

         // Computed once and captured by the column lambda, so the box height and the number of
         // rows drawn come from the same value.
         int rows = rowCount(days);
         ColumnKt.Column(SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(GRID_WIDTH)), Dp.constructorImpl(gridHeight(rows))), Alignment.Vertical.Companion.getTop(),
               Alignment.Horizontal.Companion.getEnd(), ComposableLambdaKt.composableLambda(restartComposer, 1617423865, true, new Function3() {
            @Composable
            public final void invoke(ColumnScope columnScope, Composer columnComposer, int columnChanged) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1617423865, columnChanged, -1,
                        "com.welveBex.app.widget.MonthlyCheckinGrid.<anonymous> (MonthlyCheckinWidget.kt:223)");
               }

               for (int row = 0; row < rows; row++) {
                  // Effectively final copy of the loop index, so the row lambda can capture it.
                  final int week = row;
                  // Only the last row gets the shorter 16dp height from rowHeight.
                  RowKt.Row(SizeModifiersKt.height(GlanceModifier.Companion, Dp.constructorImpl(rowHeight(row == rows - 1))), 0, Alignment.Vertical.Companion.getTop(),
                        ComposableLambdaKt.composableLambda(columnComposer, 1819411263, true, new Function3() {
                     @Composable
                     public final void invoke(RowScope rowScope, Composer rowComposer, int rowChanged) {
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventStart(1819411263, rowChanged, -1,
                                 "com.welveBex.app.widget.MonthlyCheckinGrid.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:228)");
                        }

                        // The column count and the last-column test are literals here and must
                        // stay in step with DAYS_PER_WEEK and slotWidth.
                        for (int column = 0; column < 7; column++) {
                           // getOrNull returns null past the end of days, so a short final week is
                           // filled with blank cells. For example, row 4, column 3 reads index 31.
                           MonthlyCheckinCellSlot(CollectionsKt.getOrNull(days, week * DAYS_PER_WEEK + column), column == 6, rowComposer, 0);
                        }

                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventEnd();
                        }
                     }

                     @Override
                     public Object invoke(Object o, Object o1, Object o2) {
                        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                     }
                  }), columnComposer, 3072, 2);
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }), restartComposer, 3072, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, ignored) -> {
            MonthlyCheckinGrid(days, nextComposer, changed | 1);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Widget body: reads the saved locale and study-record JSON from the home_widget preferences
    * and derives the day list, count and summary text. It then places a summary column beside a
    * weighted grid area over a background image.
    */
   @Composable
   public static final void MonthlyCheckinWidgetContent(Context context, HomeWidgetGlanceState dataSource, Composer composer, int changed) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(1052634253);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(context) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(dataSource) ? 32 : 16;
      }

      if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1052634253, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinWidgetContent (MonthlyCheckinWidget.kt:55)");
         }

         // Both preference keys are read with a null default, so a missing entry reaches the copy
         // lookup and the JSON parser as null.
         HomeWidgetCopy copy = HomeWidgetCopyKt.getHomeWidgetCopy(context, dataSource.getPreferences().getString("welvebex_home_widget_locale", null));
         StudyRecordWidgetData data = StudyRecordWidgetData.Companion.fromJson(dataSource.getPreferences().getString("welvebex_home_widget_study_record_data", null));
         String summaryMessage = StudyRecordWidgetData.formatSummaryMessage$default(data, copy, null, 2, null);
         List<MonthCheckinItem> monthDays = data.buildMonthDays();
         // The broken-day count is taken over the same day list that the grid draws.
         int brokenDays = data.countBrokenDays(monthDays);
         // Count and unit are filled only when there is no summary message. Otherwise they are
         // empty strings, which MonthlySummary checks to leave out its count row.
         String countText = summaryMessage == null ? String.valueOf(brokenDays) : "";
         String unitText = summaryMessage == null ? dayUnit(brokenDays) : "";
         // The two URIs differ in area and target, so the app can tell a tap on the summary from a
         // tap on the grid.
         Uri summaryUri = Uri.parse("com.welveBex.app://widget/monthly-checkin?widget_type=checkin_wall&area=left&target=study_record");
         Uri gridUri = Uri.parse("com.welveBex.app://widget/monthly-checkin?widget_type=checkin_wall&area=grid&target=home");
         // Current widget size from Glance's LocalSize, unboxed to a packed DpSize.
         long widgetSize = restartComposer.consume(CompositionLocalsKt.getLocalSize()).unboxImpl();
         // Device font scale, passed down for every text size in MonthlySummary.
         float fontScale = context.getResources().getConfiguration().fontScale;
         // Limits the content to width x width/2 when the widget is taller than that.
         GlanceModifier sizeModifier = Dp.compareToImpl(DpSize.getHeightImpl(widgetSize), Dp.constructorImpl(DpSize.getWidthImpl(widgetSize) / 2.0F)) > 0
               ? SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, DpSize.getWidthImpl(widgetSize)), Dp.constructorImpl(DpSize.getWidthImpl(widgetSize) / 2.0F))
               : SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
         // The outer box fills the widget and aligns its child top-center, so a height-capped
         // content block sits at the top.
         BoxKt.Box(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), Alignment.Companion.getTopCenter(), ComposableLambdaKt.composableLambda(restartComposer, -1447232789, true, new Function2() {
            @Composable
            public final void invoke(Composer boxComposer, int boxChanged) {
               if ((boxChanged & 3) == 2 && boxComposer.getSkipping()) {
                  boxComposer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-1447232789, boxChanged, -1,
                           "com.welveBex.app.widget.MonthlyCheckinWidgetContent.<anonymous> (MonthlyCheckinWidget.kt:93)");
                  }

                  // Background image stretched over the sized area. sizeModifier comes first in
                  // the chain, so the image covers only the capped region.
                  GlanceModifier background = BackgroundKt.background(GlanceModifier.Companion.then(sizeModifier), ImageKt.ImageProvider(WidgetResources.Drawables.WIDGET_BACKGROUND),
                        ContentScale.Companion.getFillBounds(), null, 4, null);
                  float sideInset = 18;
                  // 18dp serves as both the corner radius and the left and right padding;
                  // CONTENT_VERTICAL_PADDING gives 14dp at top and bottom.
                  GlanceModifier rounded = CornerRadiusKt.cornerRadius(background, Dp.constructorImpl(sideInset));
                  float startPadding = Dp.constructorImpl(sideInset);
                  float verticalInset = CONTENT_VERTICAL_PADDING;
                  RowKt.Row(PaddingKt.padding(rounded, startPadding, Dp.constructorImpl(verticalInset), Dp.constructorImpl(sideInset), Dp.constructorImpl(verticalInset)),
                        0, Alignment.Vertical.Companion.getCenterVertically(), ComposableLambdaKt.composableLambda(boxComposer, 2072855303, true, new Function3() {
                     @Composable
                     public final void invoke(RowScope rowScope, Composer rowComposer, int rowChanged) {
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventStart(2072855303, rowChanged, -1,
                                 "com.welveBex.app.widget.MonthlyCheckinWidgetContent.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:104)");
                        }

                        // The summary column comes first and fixes its own width at 120dp.
                        MonthlySummary(context, data, copy, summaryMessage, countText, unitText, fontScale, summaryUri, rowComposer, 0);
                        GlanceModifier.Companion rowModifierCompanion = GlanceModifier.Companion;
                        // 10dp gap between the summary and the grid.
                        SpacerKt.Spacer(SizeModifiersKt.width(rowModifierCompanion, Dp.constructorImpl(10)), rowComposer, 0, 0);
                        // defaultWeight lets the grid area take all width left after the summary
                        // and the spacer. The 142dp grid is pinned center-end inside that area.
                        GlanceModifier gridModifier = rowScope.defaultWeight(rowModifierCompanion);
                        Intent intent = new Intent(context, WelveBexMainActivity.class);
                        intent.setData(gridUri);
                        // Explicit intent to the main activity carrying gridUri as data and the
                        // home_widget launch action; MonthlySummary builds its intent the same way
                        // with its own URI.
                        intent.setAction("es.antonborri.home_widget.action.LAUNCH");
                        BoxKt.Box(ActionKt.clickable(gridModifier, StartActivityIntentActionKt.actionStartActivity(intent, null, 2, null)), Alignment.Companion.getCenterEnd(),
                              ComposableLambdaKt.composableLambda(rowComposer, 958143465, true, new Function2() {
                           @Composable
                           public final void invoke(Composer gridComposer, int gridChanged) {
                              if ((gridChanged & 3) == 2 && gridComposer.getSkipping()) {
                                 gridComposer.skipToGroupEnd();
                              } else {
                                 if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(958143465, gridChanged, -1,
                                          "com.welveBex.app.widget.MonthlyCheckinWidgetContent.<anonymous>.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:121)");
                                 }

                                 // The grid receives the same list used for the broken-day count.
                                 MonthlyCheckinGrid(monthDays, gridComposer, 0);
                                 if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                 }
                              }
                           }

                           @Override
                           public Object invoke(Object o, Object o1) {
                              invoke((Composer) o, ((Number) o1).intValue());
                              return Unit.INSTANCE;
                           }
                        }), rowComposer, Alignment.$stable << 3 | 0x180, 0);
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventEnd();
                        }
                     }

                     @Override
                     public Object invoke(Object o, Object o1, Object o2) {
                        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                     }
                  }), boxComposer, 3072, 2);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }), restartComposer, Alignment.$stable << 3 | 0x180, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Registers a callback that re-runs the content with the same context and state when this
      // scope is invalidated.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, ignored) -> {
            MonthlyCheckinWidgetContent(context, dataSource, nextComposer, changed | 1);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Left column of the widget: logo and app name, a headline from data, a caption, and optionally
    * a large count with its unit. The whole 120dp column is one tap target that opens the app with
    * uri.
    */
   @Composable
   public static final void MonthlySummary(Context context, StudyRecordWidgetData data, HomeWidgetCopy copy, String summaryMessage,
         String countText, String unitText, float fontScale, Uri uri, Composer composer, int changed) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-1297872284);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(context) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(data) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changed(copy) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.changed(summaryMessage) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.changed(countText) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= restartComposer.changed(unitText) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= restartComposer.changed(fontScale) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= restartComposer.changed(uri) ? 8388608 : 4194304;
      }

      // Each of the eight parameters owns a bit pair. 0x492493 keeps the unchanged bit of each
      // pair plus the low bit, and 4793490 (0x492492) means all eight were marked unchanged, the
      // only case in which the body is skipped.
      if ((0x492493 & dirty) == 4793490 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1297872284, dirty, -1, "com.welveBex.app.widget.MonthlySummary (MonthlyCheckinWidget.kt:137)");
         }

         GlanceModifier widthModifier = SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(120));
         Intent intent = new Intent(context, WelveBexMainActivity.class);
         intent.setData(uri);
         intent.setAction("es.antonborri.home_widget.action.LAUNCH");
         // The click action is attached to the column's modifier, so a tap anywhere in the 120dp
         // column launches the intent.
         ColumnKt.Column(ActionKt.clickable(widthModifier, StartActivityIntentActionKt.actionStartActivity(intent, null, 2, null)), Alignment.Vertical.Companion.getTop(), Alignment.Horizontal.Companion.getStart(),
               ComposableLambdaKt.composableLambda(restartComposer, -352802130, true, new Function3() {
            @Composable
            public final void invoke(ColumnScope columnScope, Composer columnComposer, int columnChanged) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-352802130, columnChanged, -1,
                        "com.welveBex.app.widget.MonthlySummary.<anonymous> (MonthlyCheckinWidget.kt:145)");
               }

               Alignment.Vertical.Companion verticalAlignments = Alignment.Vertical.Companion;
               RowKt.Row(null, 0, verticalAlignments.getCenterVertically(), ComposableLambdaKt.composableLambda(columnComposer, -2094675254, true, new Function3() {
                  @Composable
                  public final void invoke(RowScope brandRowScope, Composer brandComposer, int brandChanged) {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2094675254, brandChanged, -1,
                              "com.welveBex.app.widget.MonthlySummary.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:146)");
                     }

                     ImageProvider logo = ImageKt.ImageProvider(WidgetResources.Drawables.APP_LOGO);
                     int contentScale = ContentScale.Companion.getFit();
                     GlanceModifier.Companion brandModifierCompanion = GlanceModifier.Companion;
                     // 28dp logo scaled to fit, followed by a 7dp gap.
                     ImageKt.Image(logo, null, SizeModifiersKt.size(brandModifierCompanion, Dp.constructorImpl(28)), contentScale, null, brandComposer, 48, 16);
                     SpacerKt.Spacer(SizeModifiersKt.width(brandModifierCompanion, Dp.constructorImpl(7)), brandComposer, 0, 0);
                     // App name limited to one line, at a base size of 16 passed with fontScale to
                     // SizeUtils.packDivided, as every text in this column is.
                     TextKt.Text("WelveBex", null,
                           new TextStyle(ColorProviderKt.ColorProvider(PRIMARY_TEXT_COLOR), TextUnit.boxImpl(SizeUtils.packDivided(16.0F, fontScale)),
                           FontWeight.boxImpl(FontWeight.Companion.getBold()), null, null, null, null, 120, null), 1, brandComposer, 3078, 2);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }

                  @Override
                  public Object invoke(Object o, Object o1, Object o2) {
                     invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                     return Unit.INSTANCE;
                  }
               }), columnComposer, 3072, 3);
               GlanceModifier.Companion columnModifierCompanion = GlanceModifier.Companion;
               SpacerKt.Spacer(SizeModifiersKt.height(columnModifierCompanion, Dp.constructorImpl(12)), columnComposer, 0, 0);
               FontWeight.Companion fontWeights = FontWeight.Companion;
               // Headline text from data, limited to one line, at a base size of 18.
               TextKt.Text(data.headline(), null,
                     new TextStyle(ColorProviderKt.ColorProvider(PRIMARY_TEXT_COLOR), TextUnit.boxImpl(SizeUtils.packDivided(18.0F, fontScale)),
                     FontWeight.boxImpl(fontWeights.getBold()), null, null, null, null, 120, null), 1, columnComposer, 3072, 2);
               SpacerKt.Spacer(SizeModifiersKt.height(columnModifierCompanion, Dp.constructorImpl(8)), columnComposer, 0, 0);
               // A null summary message falls back to the localized monthly-total caption. In that case the
               // count row below is shown.
               TextKt.Text(summaryMessage == null ? copy.getMonthlyTotal() : summaryMessage, null,
                     new TextStyle(ColorProviderKt.ColorProvider(SECONDARY_TEXT_COLOR), TextUnit.boxImpl(SizeUtils.packDivided(11.0F, fontScale)),
                     FontWeight.boxImpl(fontWeights.getBold()), null, null, null, null, 120, null), 1, columnComposer, 3072, 2);
               // The test is on countText, not summaryMessage; the caller keeps the two consistent
               // by leaving countText empty whenever a message exists.
               if (countText.length() > 0) {
                  RowKt.Row(null, 0, verticalAlignments.getBottom(), ComposableLambdaKt.composableLambda(columnComposer, 1046155599, true, new Function3() {
                     @Composable
                     public final void invoke(RowScope countRowScope, Composer countComposer, int countChanged) {
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventStart(1046155599, countChanged, -1,
                                 "com.welveBex.app.widget.MonthlySummary.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:185)");
                        }

                        FontWeight.Companion countWeights = FontWeight.Companion;
                        // Count at a base size of 28 and unit at 14, 4dp apart and bottom-aligned
                        // within the row.
                        TextKt.Text(countText, null,
                              new TextStyle(ColorProviderKt.ColorProvider(PRIMARY_TEXT_COLOR), TextUnit.boxImpl(SizeUtils.packDivided(28.0F, fontScale)),
                              FontWeight.boxImpl(countWeights.getBold()), null, null, null, null, 120, null), 1, countComposer, 3072, 2);
                        SpacerKt.Spacer(SizeModifiersKt.width(GlanceModifier.Companion, Dp.constructorImpl(4)), countComposer, 0, 0);
                        TextKt.Text(unitText, null,
                              new TextStyle(ColorProviderKt.ColorProvider(PRIMARY_TEXT_COLOR), TextUnit.boxImpl(SizeUtils.packDivided(14.0F, fontScale)),
                              FontWeight.boxImpl(countWeights.getBold()), null, null, null, null, 120, null), 1, countComposer, 3072, 2);
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventEnd();
                        }
                     }

                     @Override
                     public Object invoke(Object o, Object o1, Object o2) {
                        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                     }
                  }), columnComposer, 3072, 3);
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }), restartComposer, 3072, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Registers a callback that re-runs the summary with the same eight arguments when this
      // scope is invalidated.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, ignored) -> {
            MonthlySummary(context, data, copy, summaryMessage, countText, unitText, fontScale, uri, nextComposer, changed | 1);
            return Unit.INSTANCE;
         });
      }
   }
}
