package com.welveBex.app.widget;

import a0.i_2;
import a0.n2_2;
import a0.s_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import appresources.WidgetResources;

import com.welveBex.app.WelveBexMainActivity;

import hj.p_2;
import hj.q_2;

import ij.r1_2;

import java.util.List;
import java.util.ListIterator;

import k3.t_2;

import li.e0_2;

import o0.j2_2;
import o0.l2_2;

import o3.h_2;

import rj.u_2;

import app.widget.HomeWidgetCopy;
import app.widget.HomeWidgetCopyKt;
import app.widget.MonthCheckinItem;
import app.widget.MonthlyCheckinWidgetComposables;
import app.widget.SizeUtils;

import y2.c0_2;
import y2.d0_2;
import y2.l_2;
import y2.x_2;

@r1_2("SMAP\nMonthlyCheckinWidget.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MonthlyCheckinWidget.kt\ncom/welveBex/app/widget/MonthlyCheckinWidgetKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 Dp.kt\nandroidx/compose/ui/unit/Dp\n+ 4 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 5 HomeWidgetIntent.kt\nes/antonborri/home_widget/HomeWidgetIntentKt\n+ 6 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,325:1\n76#2:326\n72#3:327\n72#3:328\n155#4:329\n155#4:335\n155#4:336\n155#4:337\n155#4:338\n155#4:339\n155#4:340\n155#4:341\n47#5,5:330\n388#6,7:342\n*S KotlinDebug\n*F\n+ 1 MonthlyCheckinWidget.kt\ncom/welveBex/app/widget/MonthlyCheckinWidgetKt\n*L\n79#1:326\n81#1:327\n84#1:328\n141#1:329\n219#1:335\n220#1:336\n248#1:337\n249#1:338\n259#1:339\n265#1:340\n267#1:341\n142#1:330,5\n298#1:342,7\n*E\n")
public final class MonthlyCheckinWidgetKt {
   /**
    * Upper bound on week rows in rowCount. Six rows hold 42 cells, which covers a 31-day month
    * plus up to six leading blank cells.
    */
   public static final int MAX_ROWS = 6;
   public static final int DAYS_PER_WEEK = 7;
   public static final int CELL_GAP = 5;
   public static final int CELL_SIZE = 16;
   public static final int INNER_CELL_SIZE = 14;
   public static final int CONTENT_VERTICAL_PADDING = 14;
   /**
    * Equals CELL_SIZE plus CELL_GAP (16 + 5). Every column but the last carries its gap on its
    * right side.
    */
   public static final int CELL_SLOT_SIZE = 21;
   /**
    * Six gapped slots plus one bare cell: 6 * 21 + 16 = 142. This must stay in step with slotWidth
    * and the width set in MonthlyCheckinGrid.
    */
   public static final int GRID_WIDTH = 142;
   public static final long PRIMARY_TEXT_COLOR = l2_2.d(4279901998L);
   public static final long SECONDARY_TEXT_COLOR = l2_2.d(4287403171L);
   public static final long TODAY_HIGHLIGHT_COLOR = l2_2.d(4283980021L);
   public static final long EMPTY_CELL_COLOR = l2_2.d(4294967295L);
   /**
    * FUTURE_CELL_COLOR and EMPTY_CELL_COLOR are built from the same number. Changing only one of
    * them is what would make future days look different from past days with no listening.
    */
   public static final long FUTURE_CELL_COLOR = l2_2.d(4294967295L);
   public static final long LEVEL_1_COLOR = l2_2.d(4292992767L);
   public static final long LEVEL_2_COLOR = l2_2.d(4291150586L);
   public static final long LEVEL_3_COLOR = l2_2.d(4288781557L);
   public static final long LEVEL_4_COLOR = l2_2.d(4286413040L);
   public static final long LEVEL_5_COLOR = l2_2.d(4283980021L);

   // Shades a day by the minutes listened on it.
   public static final long cellColor(MonthCheckinItem item) {
      // Integer division drops partial minutes. For example, 299 gives 4 and 59 gives 0, so
      // anything under a full minute counts as no listening.
      int minutes = item.getPlayTime() / 60;
      long color;
      // The future flag is read only when no time is recorded. A future day that somehow has time
      // still gets a level colour.
      if (minutes <= 0) {
         if (item.isFuture()) {
            color = FUTURE_CELL_COLOR;
         } else {
            color = EMPTY_CELL_COLOR;
         }
      } else if (minutes < 5) {
         // Bands are 1-4, 5-9, 10-19, 20-29 and 30 or more minutes. Negative play time falls into
         // the zero branch above.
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
      return count == 1 ? "day" : "days";
   }

   /**
    * Horizontal space for one column. The last column drops the 5dp gap, so a row of seven is
    * exactly GRID_WIDTH wide.
    */
   public static final int slotWidth(boolean isLastColumn) {
      byte width;
      if (isLastColumn) {
         width = 16;
      } else {
         width = 21;
      }

      return width;
   }

   public static final int gridHeight(int rows) {
      // This reuses the gapless width as the cell height. For 6 rows that is 16 * 6 + 5 * 5 = 121,
      // the same as five 21dp rows plus one 16dp row from rowHeight. rowCount never returns 0, so
      // the (rows - 1) term never goes negative here.
      return slotWidth(true) * rows + CELL_GAP * (rows - 1);
   }

   /**
    * Same sizes as slotWidth, applied vertically. Only the bottom row drops the trailing gap.
    */
   public static final int rowHeight(boolean isLastRow) {
      byte height;
      if (isLastRow) {
         height = 16;
      } else {
         height = 21;
      }

      return height;
   }

   // Number of week rows needed to reach the last day that has a date.
   public static final int rowCount(List<MonthCheckinItem> days) {
      // Scans from the end so trailing cells without a day number do not add rows.
      ListIterator<MonthCheckinItem> iterator = days.listIterator(days.size());

      int lastIndex;
      while (true) {
         if (!iterator.hasPrevious()) {
            lastIndex = -1;
            break;
         }
         if (iterator.previous().getDay() != null) {
            // After previous(), nextIndex() is the index of the element just returned, not the one
            // after it.
            lastIndex = iterator.nextIndex();
            break;
         }
      }

      // An empty list, or one with no dated cell, still yields one row. Otherwise the row count is
      // index / 7 + 1, bounded by 1 and MAX_ROWS. For example, a last dated index of 34 gives 5
      // rows.
      return lastIndex < 0 ? 1 : u_2.I(lastIndex / 7 + 1, 1, 6);
   }

   /**
    * Draws one day. A null item or a missing day number gives a blank 16dp box. A dated day gives
    * a 16dp frame around a 14dp square shaded by cellColor.
    */
   @i_2
   public static final void MonthlyCheckinCell(MonthCheckinItem item, s_2 composer, int changed) {
      s_2 restartComposer = composer.v(-1899708663);
      int dirty;
      // Each argument owns a bit slot in changed. Here 4 or 2 is recorded for the item when the
      // caller left its slot empty.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.i0(item) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Bit 0 is part of the mask. A call that arrives with changed | 1 can never take this first
      // branch and always runs the body.
      if ((dirty & 3) == 2 && restartComposer.A()) {
         restartComposer.M();
      } else {
         if (a0.u_2.g0()) {
            a0.u_2.w0(-1899708663, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinCell (MonthlyCheckinWidget.kt:256)");
         }

         restartComposer.e(-958307195);
         // Cells past the end of the list arrive as null and take this same branch as blank
         // padding days.
         if ((item != null ? item.getDay() : null) == null) {
            k3.b_2.a(k3.s_2.h(x_2.a_5, t0.g_2.h(16)), null, MonthlyCheckinWidgetComposables.INSTANCE.getMonthlyCheckinLambda$1$file(),
                  restartComposer, 384, 2);
            restartComposer.e0();
            if (a0.u_2.g0()) {
               a0.u_2.v0();
            }

            // The early return leaves before the shared tail at the end of the method. Any change
            // to that tail has to be repeated here.
            n2_2 scope = restartComposer.F();
            if (scope != null) {
               scope.a((nextComposer, ignored) -> {
                  MonthlyCheckinCell(item, nextComposer, changed | 1);
                  return ji.n2_2.a;
               });
            }

            return;
         }

         restartComposer.e0();
         // When the day is today the outer box takes the highlight colour. The 14dp inner square
         // then leaves a (16 - 14) / 2 = 1dp ring on every side. Both layers use a 3dp corner
         // radius.
         k3.b_2.a(a3.x_2.b(y2.c_2.c(k3.s_2.h(x_2.a_5, t0.g_2.h(16)), item.isToday() ? TODAY_HIGHLIGHT_COLOR : j2_2.b.s()),
               t0.g_2.h(3)), k3.a_2.c.e(), (p_2) k0.c_2.b(restartComposer, -2041649177, true, new p_2() {
            @i_2
            public final void invoke(s_2 cellComposer, int cellChanged) {
               if ((cellChanged & 3) == 2 && cellComposer.A()) {
                  cellComposer.M();
               } else {
                  if (a0.u_2.g0()) {
                     a0.u_2.w0(-2041649177, cellChanged, -1,
                           "com.welveBex.app.widget.MonthlyCheckinCell.<anonymous> (MonthlyCheckinWidget.kt:269)");
                  }

                  x_2.a_2 modifierCompanion = x_2.a_5;
                  item.isToday();
                  k3.b_2.a(a3.x_2.b(y2.c_2.c(k3.s_2.h(modifierCompanion, t0.g_2.h(14)), cellColor(item)), t0.g_2.h(3)), null,
                        MonthlyCheckinWidgetComposables.INSTANCE.getMonthlyCheckinLambda$2$file(), cellComposer, 384, 2);
                  if (a0.u_2.g0()) {
                     a0.u_2.v0();
                  }
               }
            }

            @Override
            public Object d0(Object o, Object o1) {
               invoke((s_2) o, ((Number) o1).intValue());
               return ji.n2_2.a;
            }
         }), restartComposer, k3.a_2.d << 3 | 0x180, 0);
         if (a0.u_2.g0()) {
            a0.u_2.v0();
         }
      }

      // Re-invocation passes changed | 1 so the repeated call never takes the first branch above.
      n2_2 scope = restartComposer.F();
      if (scope != null) {
         scope.a((nextComposer, ignored) -> {
            MonthlyCheckinCell(item, nextComposer, changed | 1);
            return ji.n2_2.a;
         });
      }
   }

   /**
    * Fixed-size slot holding one cell. Its width includes the trailing gap for all but the last
    * column, so the cell sits at the slot's start.
    */
   @i_2
   public static final void MonthlyCheckinCellSlot(MonthCheckinItem item, boolean isLastColumn, s_2 composer, int changed) {
      s_2 restartComposer = composer.v(-717801209);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.i0(item) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The second argument uses the next slot: 32 or 16 from the boolean comparison.
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.c(isLastColumn) ? 32 : 16;
      }

      // Mask 0x13 covers bit 0 plus the low bit of both argument slots. 18 means both slots hold
      // the 2 and 16 values and bit 0 is clear.
      if ((dirty & 0x13) == 18 && restartComposer.A()) {
         restartComposer.M();
      } else {
         if (a0.u_2.g0()) {
            a0.u_2.w0(-717801209, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinCellSlot (MonthlyCheckinWidget.kt:244)");
         }

         k3.b_2.a(k3.s_2.e(k3.s_2.k(x_2.a_5, t0.g_2.h(slotWidth(isLastColumn))), t0.g_2.h(16)), k3.a_2.c.o(),
               (p_2) k0.c_2.b(restartComposer, 476382437, true, new p_2() {
            @i_2
            public final void invoke(s_2 slotComposer, int slotChanged) {
               if ((slotChanged & 3) == 2 && slotComposer.A()) {
                  slotComposer.M();
               } else {
                  if (a0.u_2.g0()) {
                     a0.u_2.w0(476382437, slotChanged, -1,
                           "com.welveBex.app.widget.MonthlyCheckinCellSlot.<anonymous> (MonthlyCheckinWidget.kt:251)");
                  }

                  MonthlyCheckinCell(item, slotComposer, 0);
                  if (a0.u_2.g0()) {
                     a0.u_2.v0();
                  }
               }
            }

            @Override
            public Object d0(Object o, Object o1) {
               invoke((s_2) o, ((Number) o1).intValue());
               return ji.n2_2.a;
            }
         }), restartComposer, k3.a_2.d << 3 | 0x180, 0);
         if (a0.u_2.g0()) {
            a0.u_2.v0();
         }
      }

      n2_2 scope = restartComposer.F();
      if (scope != null) {
         scope.a((nextComposer, ignored) -> {
            MonthlyCheckinCellSlot(item, isLastColumn, nextComposer, changed | 1);
            return ji.n2_2.a;
         });
      }
   }

   /**
    * Lays out rowCount(days) weeks of seven cells in a 142dp-wide column whose height comes from
    * gridHeight.
    */
   @i_2
   public static final void MonthlyCheckinGrid(List<MonthCheckinItem> days, s_2 composer, int changed) {
      s_2 restartComposer = composer.v(515303939);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.i0(days) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((dirty & 3) == 2 && restartComposer.A()) {
         restartComposer.M();
      } else {
         if (a0.u_2.g0()) {
            a0.u_2.w0(515303939, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinGrid (MonthlyCheckinWidget.kt:214)");
         }

         // Computed once outside the lambdas, so the column height and the row loop always agree
         // on the same count.
         int rows = rowCount(days);
         k3.c_2.a(k3.s_2.e(k3.s_2.k(x_2.a_5, t0.g_2.h(142)), t0.g_2.h(gridHeight(rows))), k3.a_2.c_2.b.c(),
               k3.a_2.b_2.b.b(), (q_2) k0.c_2.b(restartComposer, 1617423865, true, new q_2() {
            @i_2
            public final void invoke(k3.d_2 columnScope, s_2 columnComposer, int columnChanged) {
               if (a0.u_2.g0()) {
                  a0.u_2.w0(1617423865, columnChanged, -1,
                        "com.welveBex.app.widget.MonthlyCheckinGrid.<anonymous> (MonthlyCheckinWidget.kt:223)");
               }

               for (int row = 0; row < rows; row++) {
                  // Copied into a final local because the row lambda captures it while row keeps
                  // changing.
                  final int week = row;
                  // Only the last row gets the 16dp height. The others reserve 21dp to hold the
                  // vertical gap.
                  k3.p_2.a(k3.s_2.e(x_2.a_5, t0.g_2.h(rowHeight(row == rows - 1))), 0, k3.a_2.c_2.b.c(),
                        (q_2) k0.c_2.b(columnComposer, 1819411263, true, new q_2() {
                     @i_2
                     public final void invoke(k3.q_2 rowScope, s_2 rowComposer, int rowChanged) {
                        if (a0.u_2.g0()) {
                           a0.u_2.w0(1819411263, rowChanged, -1,
                                 "com.welveBex.app.widget.MonthlyCheckinGrid.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:228)");
                        }

                        for (int column = 0; column < 7; column++) {
                           // Cells are read in week-major order: week 2, column 3 is index 17.
                           // Indices past the list end reach the cell's null handling. Column 6 is
                           // the gapless last column.
                           MonthlyCheckinCellSlot(e0_2.W2(days, week * 7 + column), column == 6, rowComposer, 0);
                        }

                        if (a0.u_2.g0()) {
                           a0.u_2.v0();
                        }
                     }

                     @Override
                     public Object z(Object o, Object o1, Object o2) {
                        invoke((k3.q_2) o, (s_2) o1, ((Number) o2).intValue());
                        return ji.n2_2.a;
                     }
                  }), columnComposer, 3072, 2);
               }

               if (a0.u_2.g0()) {
                  a0.u_2.v0();
               }
            }

            @Override
            public Object z(Object o, Object o1, Object o2) {
               invoke((k3.d_2) o, (s_2) o1, ((Number) o2).intValue());
               return ji.n2_2.a;
            }
         }), restartComposer, 3072, 0);
         if (a0.u_2.g0()) {
            a0.u_2.v0();
         }
      }

      n2_2 scope = restartComposer.F();
      if (scope != null) {
         scope.a((nextComposer, ignored) -> {
            MonthlyCheckinGrid(days, nextComposer, changed | 1);
            return ji.n2_2.a;
         });
      }
   }

   /**
    * Reads the widget's stored locale and study-record JSON, then builds the summary on the left
    * and the check-in grid on the right.
    */
   @i_2
   public static final void MonthlyCheckinWidgetContent(Context context, xg.f_2 dataSource, s_2 composer, int changed) {
      int dirty = changed;
      s_2 restartComposer = composer.v(1052634253);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.i0(context) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.i0(dataSource) ? 32 : 16;
      }

      if ((dirty & 0x13) == 18 && restartComposer.A()) {
         restartComposer.M();
      } else {
         if (a0.u_2.g0()) {
            a0.u_2.w0(1052634253, dirty, -1, "com.welveBex.app.widget.MonthlyCheckinWidgetContent (MonthlyCheckinWidget.kt:55)");
         }

         HomeWidgetCopy copy = HomeWidgetCopyKt.getHomeWidgetCopy(context, dataSource.a().getString("welvebex_home_widget_locale", null));
         StudyRecordWidgetData data = StudyRecordWidgetData.Companion.fromJson(dataSource.a().getString("welvebex_home_widget_study_record_data", null));
         String summaryMessage = StudyRecordWidgetData.formatSummaryMessage$default(data, copy, null, 2, null);
         List<MonthCheckinItem> monthDays = data.buildMonthDays();
         int brokenDays = data.countBrokenDays(monthDays);
         // With a summary message the count and unit are empty strings. MonthlySummary uses that
         // emptiness to hide the count row.
         String countText = summaryMessage == null ? String.valueOf(brokenDays) : "";
         String unitText = summaryMessage == null ? dayUnit(brokenDays) : "";
         // Both tap targets open the same activity with the same action. Only these URIs tell them
         // apart: area=left targets study_record, area=grid targets home.
         Uri summaryUri = Uri.parse("com.welveBex.app://widget/monthly-checkin?widget_type=checkin_wall&area=left&target=study_record");
         Uri gridUri = Uri.parse("com.welveBex.app://widget/monthly-checkin?widget_type=checkin_wall&area=grid&target=home");
         long widgetSize = restartComposer.i(l_2.f()).x();
         // Read once here and passed down, so every text size in MonthlySummary uses the same
         // scale.
         float fontScale = context.getResources().getConfiguration().fontScale;
         // Limits the content to width x width/2 when the widget is taller than that.
         x_2 sizeModifier = t0.g_2.g(t0.k_2.m(widgetSize), t0.g_2.h(t0.k_2.p(widgetSize) / 2.0F)) > 0
               ? k3.s_2.e(k3.s_2.k(x_2.a_5, t0.k_2.p(widgetSize)), t0.g_2.h(t0.k_2.p(widgetSize) / 2.0F))
               : k3.s_2.b(x_2.a_5);
         k3.b_2.a(k3.s_2.b(x_2.a_5), k3.a_2.c.m(), (p_2) k0.c_2.b(restartComposer, -1447232789, true, new p_2() {
            @i_2
            public final void invoke(s_2 boxComposer, int boxChanged) {
               if ((boxChanged & 3) == 2 && boxComposer.A()) {
                  boxComposer.M();
               } else {
                  if (a0.u_2.g0()) {
                     a0.u_2.w0(-1447232789, boxChanged, -1,
                           "com.welveBex.app.widget.MonthlyCheckinWidgetContent.<anonymous> (MonthlyCheckinWidget.kt:93)");
                  }

                  x_2 background = y2.c_2.e(x_2.a_5.j(sizeModifier), c0_2.b(WidgetResources.Drawables.WIDGET_BACKGROUND),
                        k3.f_2.b.b(), null, 4, null);
                  // 18 serves as both the corner radius and the horizontal padding. The vertical
                  // padding of 14 matches CONTENT_VERTICAL_PADDING.
                  float sideInset = 18;
                  x_2 rounded = a3.x_2.b(background, t0.g_2.h(sideInset));
                  float startPadding = t0.g_2.h(sideInset);
                  float verticalInset = 14;
                  k3.p_2.a(k3.n_2.p(rounded, startPadding, t0.g_2.h(verticalInset), t0.g_2.h(sideInset), t0.g_2.h(verticalInset)),
                        0, k3.a_2.c_2.b.b(), (q_2) k0.c_2.b(boxComposer, 2072855303, true, new q_2() {
                     @i_2
                     public final void invoke(k3.q_2 rowScope, s_2 rowComposer, int rowChanged) {
                        if (a0.u_2.g0()) {
                           a0.u_2.w0(2072855303, rowChanged, -1,
                                 "com.welveBex.app.widget.MonthlyCheckinWidgetContent.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:104)");
                        }

                        // The summary takes a fixed 120dp width, and a 10dp spacer follows.
                        // Together with the 142dp grid and 36dp of side padding, the row needs
                        // 308dp.
                        MonthlySummary(context, data, copy, summaryMessage, countText, unitText, fontScale, summaryUri, rowComposer, 0);
                        x_2.a_2 rowModifierCompanion = x_2.a_5;
                        t_2.a(k3.s_2.k(rowModifierCompanion, t0.g_2.h(10)), rowComposer, 0, 0);
                        x_2 gridModifier = rowScope.a(rowModifierCompanion);
                        Intent intent = new Intent(context, WelveBexMainActivity.class);
                        intent.setData(gridUri);
                        // The grid tap uses the same action string as the summary tap in
                        // MonthlySummary. The two must stay identical.
                        intent.setAction("es.antonborri.home_widget.action.LAUNCH");
                        k3.b_2.a(z2.b_2.d(gridModifier, b3.r_2.c(intent, null, 2, null)), k3.a_2.c.f(),
                              (p_2) k0.c_2.b(rowComposer, 958143465, true, new p_2() {
                           @i_2
                           public final void invoke(s_2 gridComposer, int gridChanged) {
                              if ((gridChanged & 3) == 2 && gridComposer.A()) {
                                 gridComposer.M();
                              } else {
                                 if (a0.u_2.g0()) {
                                    a0.u_2.w0(958143465, gridChanged, -1,
                                          "com.welveBex.app.widget.MonthlyCheckinWidgetContent.<anonymous>.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:121)");
                                 }

                                 MonthlyCheckinGrid(monthDays, gridComposer, 0);
                                 if (a0.u_2.g0()) {
                                    a0.u_2.v0();
                                 }
                              }
                           }

                           @Override
                           public Object d0(Object o, Object o1) {
                              invoke((s_2) o, ((Number) o1).intValue());
                              return ji.n2_2.a;
                           }
                        }), rowComposer, k3.a_2.d << 3 | 0x180, 0);
                        if (a0.u_2.g0()) {
                           a0.u_2.v0();
                        }
                     }

                     @Override
                     public Object z(Object o, Object o1, Object o2) {
                        invoke((k3.q_2) o, (s_2) o1, ((Number) o2).intValue());
                        return ji.n2_2.a;
                     }
                  }), boxComposer, 3072, 2);
                  if (a0.u_2.g0()) {
                     a0.u_2.v0();
                  }
               }
            }

            @Override
            public Object d0(Object o, Object o1) {
               invoke((s_2) o, ((Number) o1).intValue());
               return ji.n2_2.a;
            }
         }), restartComposer, k3.a_2.d << 3 | 0x180, 0);
         if (a0.u_2.g0()) {
            a0.u_2.v0();
         }
      }

      n2_2 scope = restartComposer.F();
      if (scope != null) {
         scope.a((nextComposer, ignored) -> {
            MonthlyCheckinWidgetContent(context, dataSource, nextComposer, changed | 1);
            return ji.n2_2.a;
         });
      }
   }

   /**
    * Left column: logo and name, headline, summary text and, when countText is non-empty, the
    * count with its unit.
    */
   @i_2
   public static final void MonthlySummary(Context context, StudyRecordWidgetData data, HomeWidgetCopy copy, String summaryMessage,
         String countText, String unitText, float fontScale, Uri uri, s_2 composer, int changed) {
      int dirty = changed;
      s_2 restartComposer = composer.v(-1297872284);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.i0(context) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.i0(data) ? 32 : 16;
      }

      // Arguments fill slots of three bits each: 4/2, 32/16, 256/128 and so on up to
      // 8388608/4194304 for the eighth argument.
      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.i0(copy) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.i0(summaryMessage) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.i0(countText) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= restartComposer.i0(unitText) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         // fontScale is a float, so its slot is set from a float comparison rather than the object
         // one used for the others.
         dirty |= restartComposer.h(fontScale) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= restartComposer.i0(uri) ? 8388608 : 4194304;
      }

      // 0x492493 covers bit 0 plus the low bit of each of the eight slots. 4793490 is 0x492492:
      // every slot holding its "2" value and bit 0 clear.
      if ((0x492493 & dirty) == 4793490 && restartComposer.A()) {
         restartComposer.M();
      } else {
         if (a0.u_2.g0()) {
            a0.u_2.w0(-1297872284, dirty, -1, "com.welveBex.app.widget.MonthlySummary (MonthlyCheckinWidget.kt:137)");
         }

         x_2 widthModifier = k3.s_2.k(x_2.a_5, t0.g_2.h(120));
         Intent intent = new Intent(context, WelveBexMainActivity.class);
         intent.setData(uri);
         intent.setAction("es.antonborri.home_widget.action.LAUNCH");
         k3.c_2.a(z2.b_2.d(widthModifier, b3.r_2.c(intent, null, 2, null)), k3.a_2.c_2.b.c(), k3.a_2.b_2.b.c(),
               (q_2) k0.c_2.b(restartComposer, -352802130, true, new q_2() {
            @i_2
            public final void invoke(k3.d_2 columnScope, s_2 columnComposer, int columnChanged) {
               if (a0.u_2.g0()) {
                  a0.u_2.w0(-352802130, columnChanged, -1,
                        "com.welveBex.app.widget.MonthlySummary.<anonymous> (MonthlyCheckinWidget.kt:145)");
               }

               k3.a_2.c_2.a_3 verticalAlignments = k3.a_2.c_2.b;
               k3.p_2.a(null, 0, verticalAlignments.b(), (q_2) k0.c_2.b(columnComposer, -2094675254, true, new q_2() {
                  @i_2
                  public final void invoke(k3.q_2 brandRowScope, s_2 brandComposer, int brandChanged) {
                     if (a0.u_2.g0()) {
                        a0.u_2.w0(-2094675254, brandChanged, -1,
                              "com.welveBex.app.widget.MonthlySummary.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:146)");
                     }

                     d0_2 logo = c0_2.b(WidgetResources.Drawables.APP_LOGO);
                     int contentScale = k3.f_2.b.c();
                     x_2.a_2 brandModifierCompanion = x_2.a_5;
                     c0_2.a(logo, null, k3.s_2.h(brandModifierCompanion, t0.g_2.h(28)), contentScale, null, brandComposer, 48, 16);
                     t_2.a(k3.s_2.k(brandModifierCompanion, t0.g_2.h(7)), brandComposer, 0, 0);
                     // Every text size goes through SizeUtils.packDivided with the same fontScale.
                     // Sizes here are 16, 18, 11, 28 and 14.
                     h_2.a("WelveBex", null,
                           new o3.i_2(p3.c_2.b(PRIMARY_TEXT_COLOR), t0.u_2.c(SizeUtils.packDivided(16.0F, fontScale)),
                           o3.d_2.d(o3.d_2.b.a()), null, null, null, null, 120, null), 1, brandComposer, 3078, 2);
                     if (a0.u_2.g0()) {
                        a0.u_2.v0();
                     }
                  }

                  @Override
                  public Object z(Object o, Object o1, Object o2) {
                     invoke((k3.q_2) o, (s_2) o1, ((Number) o2).intValue());
                     return ji.n2_2.a;
                  }
               }), columnComposer, 3072, 3);
               x_2.a_2 columnModifierCompanion = x_2.a_5;
               t_2.a(k3.s_2.e(columnModifierCompanion, t0.g_2.h(12)), columnComposer, 0, 0);
               o3.d_2.a_2 fontWeights = o3.d_2.b;
               h_2.a(data.headline(), null,
                     new o3.i_2(p3.c_2.b(PRIMARY_TEXT_COLOR), t0.u_2.c(SizeUtils.packDivided(18.0F, fontScale)),
                     o3.d_2.d(fontWeights.a()), null, null, null, null, 120, null), 1, columnComposer, 3072, 2);
               t_2.a(k3.s_2.e(columnModifierCompanion, t0.g_2.h(8)), columnComposer, 0, 0);
               // A null summary message falls back to the localized monthly-total caption. In that case the
               // count row below is shown.
               h_2.a(summaryMessage == null ? copy.getMonthlyTotal() : summaryMessage, null,
                     new o3.i_2(p3.c_2.b(SECONDARY_TEXT_COLOR), t0.u_2.c(SizeUtils.packDivided(11.0F, fontScale)),
                     o3.d_2.d(fontWeights.a()), null, null, null, null, 120, null), 1, columnComposer, 3072, 2);
               // countText is empty exactly when a summary message exists, so the count and its
               // message never appear together.
               if (countText.length() > 0) {
                  k3.p_2.a(null, 0, verticalAlignments.a(), (q_2) k0.c_2.b(columnComposer, 1046155599, true, new q_2() {
                     @i_2
                     public final void invoke(k3.q_2 countRowScope, s_2 countComposer, int countChanged) {
                        if (a0.u_2.g0()) {
                           a0.u_2.w0(1046155599, countChanged, -1,
                                 "com.welveBex.app.widget.MonthlySummary.<anonymous>.<anonymous> (MonthlyCheckinWidget.kt:185)");
                        }

                        o3.d_2.a_2 countWeights = o3.d_2.b;
                        h_2.a(countText, null,
                              new o3.i_2(p3.c_2.b(PRIMARY_TEXT_COLOR), t0.u_2.c(SizeUtils.packDivided(28.0F, fontScale)),
                              o3.d_2.d(countWeights.a()), null, null, null, null, 120, null), 1, countComposer, 3072, 2);
                        t_2.a(k3.s_2.k(x_2.a_5, t0.g_2.h(4)), countComposer, 0, 0);
                        h_2.a(unitText, null,
                              new o3.i_2(p3.c_2.b(PRIMARY_TEXT_COLOR), t0.u_2.c(SizeUtils.packDivided(14.0F, fontScale)),
                              o3.d_2.d(countWeights.a()), null, null, null, null, 120, null), 1, countComposer, 3072, 2);
                        if (a0.u_2.g0()) {
                           a0.u_2.v0();
                        }
                     }

                     @Override
                     public Object z(Object o, Object o1, Object o2) {
                        invoke((k3.q_2) o, (s_2) o1, ((Number) o2).intValue());
                        return ji.n2_2.a;
                     }
                  }), columnComposer, 3072, 3);
               }

               if (a0.u_2.g0()) {
                  a0.u_2.v0();
               }
            }

            @Override
            public Object z(Object o, Object o1, Object o2) {
               invoke((k3.d_2) o, (s_2) o1, ((Number) o2).intValue());
               return ji.n2_2.a;
            }
         }), restartComposer, 3072, 0);
         if (a0.u_2.g0()) {
            a0.u_2.v0();
         }
      }

      n2_2 scope = restartComposer.F();
      if (scope != null) {
         scope.a((nextComposer, ignored) -> {
            MonthlySummary(context, data, copy, summaryMessage, countText, unitText, fontScale, uri, nextComposer, changed | 1);
            return ji.n2_2.a;
         });
      }
   }
}
