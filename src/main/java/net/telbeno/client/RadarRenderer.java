/*
 * Draws a small HUD list of the other players within 150 units of the local player, nearest first,
 * at a scale factor passed in on every call. render gathers and sorts the players, then scales the
 * drawing from the top-left corner. It draws a header with the total count, up to five rows and,
 * when needed, an overflow footer, then undoes the scaling. Each row shows a head, a shortened
 * name, a whole-number distance and an arrow from getInvertedDirectionArrow. PlayerInfo carries
 * each player together with its distance, which is measured once per call.
 */
package net.telbeno.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_742;
import net.minecraft.class_7532;

@Environment(EnvType.CLIENT)
public class RadarRenderer {
    private static final int MAX_DISPLAYED_PLAYERS = 5;
    private static final int RADIUS = 150; // Detection radius

    public static void render(class_332 context, float scale) {
        class_310 client = class_310.method_1551();
        // Returns before drawing anything, and before the scaling is pushed, when there is no
        // local player or world or when the option flag field_1842 is true.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842)
            return;

        List<PlayerInfo> nearbyPlayers = new ArrayList<>();
        class_243 playerPos = client.field_1724.method_19538();

        for (class_742 otherPlayer : client.field_1687.method_18456()) {
            // Skips the local player so it never lists itself at distance 0.
            if (otherPlayer == client.field_1724)
                continue;
            double dist = playerPos.method_1022(otherPlayer.method_19538());
            // The test is inclusive, so a player exactly 150 away is still listed.
            if (dist <= RADIUS) {
                nearbyPlayers.add(new PlayerInfo(otherPlayer, dist));
            }
        }

        // Sorting by ascending distance makes the first five rows the five nearest; List.sort is
        // stable, so equal distances keep their list order.
        nearbyPlayers.sort(Comparator.comparingDouble(p -> p.distance));

        // Layout is in unscaled units: a 140-wide panel at (10,10) with 12-high rows. Because
        // scaling runs from the origin, a scale of 2.0 puts the panel at (20,20) and makes it 280
        // wide.
        int x = 10;
        int y = 10;
        int width = 140;
        int rowHeight = 12;

        // Scale the entire HUD from top-left
        context.method_51448().method_22903();
        context.method_51448().method_22905(scale, scale, 1.0f);

        // Draw background for header
        context.method_25294(x, y, x + width, y + rowHeight, 0xAA000000);
        context.method_51433(client.field_1772, "Better Near", x + 5, y + 2, 0xFFFFFFFF, false);

        // The count covers every player in range, not only the five shown; for example, seven
        // nearby gives "+7", right-aligned 5 units inside the panel edge.
        if (nearbyPlayers.size() > 0) {
            String total = "+" + nearbyPlayers.size();
            int totalWidth = client.field_1772.method_1727(total);
            context.method_51433(client.field_1772, total, x + width - totalWidth - 5, y + 2, 0xFFFFAA00, false);
        }

        int count = Math.min(nearbyPlayers.size(), MAX_DISPLAYED_PLAYERS);
        for (int i = 0; i < count; i++) {
            PlayerInfo info = nearbyPlayers.get(i);
            // Rows start one row below the header, so row i's top is 22 + 12i; the fifth row (i =
            // 4) spans 70 to 82. Even rows get the darker shade and odd rows the lighter one.
            int rowY = y + rowHeight + (i * rowHeight);

            // Draw subtle row background
            int bgColor = (i % 2 == 0) ? 0x77222222 : 0x77333333;
            context.method_25294(x, rowY, x + width, rowY + rowHeight, bgColor);

            // Render Head
            RenderSystem.enableBlend();
            // Blending is enabled only around this head draw.
            class_7532.method_44443(context, info.player.method_52814().comp_1626(), x + 2, rowY + 2, 8);
            RenderSystem.disableBlend();

            // Draw Player Name
            String name = info.player.method_5477().getString();
            // Names longer than 12 characters are cut to their first 10 plus "..", which keeps
            // them at 12 characters; a 15-character name becomes 10 letters plus "..", while one
            // of exactly 12 stays whole.
            if (name.length() > 12) {
                name = name.substring(0, 10) + "..";
            }
            context.method_51433(client.field_1772, name, x + 15, rowY + 2, 0xFFDDDDDD, false);

            // Draw Distance
            String distStr = (int) info.distance + "m";
            // The cast truncates, so 149.9 shows as "149m". The text ends 25 units before the
            // panel edge, leaving room for the arrow drawn at width - 12.
            int distWidth = client.field_1772.method_1727(distStr);
            context.method_51433(client.field_1772, distStr, x + width - 25 - distWidth, rowY + 2, 0xFFAAAAAA, false);

            // Draw Direction Arrow
            String arrow = getInvertedDirectionArrow(client.field_1724, info.player);
            context.method_51433(client.field_1772, arrow, x + width - 12, rowY + 2, 0xFFFFFF00, false);
        }

        // With 8 players the footer reads "(+ 3 more)". It sits right below the fifth row at y =
        // 10 + 12 + 60 = 82, centred on x + 70.
        if (nearbyPlayers.size() > MAX_DISPLAYED_PLAYERS) {
            int footerY = y + rowHeight + (count * rowHeight);
            context.method_25294(x, footerY, x + width, footerY + rowHeight, 0xAA000000);
            String footerText = "(+ " + (nearbyPlayers.size() - MAX_DISPLAYED_PLAYERS) + " more)";
            int footerTextWidth = client.field_1772.method_1727(footerText);
            context.method_51433(client.field_1772, footerText, x + width / 2 - footerTextWidth / 2, footerY + 2,
                    0xFFAAAAAA, false);
        }

        // Undoes the scaling pushed at the start; without it, the scale would stay applied to
        // whatever draws afterward.
        context.method_51448().method_22909();
    }

    /**
     * A vertical gap of more than 2 units overrides the horizontal direction. Otherwise the
     * bearing relative to the local player's yaw, turned half a circle, picks one of eight
     * 45-degree sectors.
     */
    private static String getInvertedDirectionArrow(class_742 local, class_742 other) {
        double dx = other.method_23317() - local.method_23317();
        double dz = other.method_23321() - local.method_23321();
        double dy = other.method_23318() - local.method_23318();

        // angle to target in degrees, relative to the local player's facing
        float angle = (float) (Math.toDegrees(Math.atan2(dz, dx)) - local.method_36454() - 90);
        // The repeated adds lift a negative angle to zero or above, and % 360 then trims values of
        // 360 or more; for example, -450 becomes 270.
        while (angle < 0)
            angle += 360;
        angle = angle % 360;

        // Inverted logic: if target is at 0 (front), invert to 180 (back)
        // v -> ^, ^ -> v
        angle = (angle + 180) % 360;

        // Height wins over bearing: a target 3 units higher gets "↓" whatever its horizontal
        // direction, and only within ±2 does the bearing decide.
        if (dy > 2)
            return "↓"; // target is above
        if (dy < -2)
            return "↑"; // target is below

        // Sectors are centred on multiples of 45, and this first test wraps across 0, so 350 and
        // 10 both give "↓". A pre-inversion 0 becomes 180 and returns "↑".
        if (angle >= 337.5 || angle < 22.5)
            return "↓";
        if (angle >= 22.5 && angle < 67.5)
            return "↙";
        if (angle >= 67.5 && angle < 112.5)
            return "←";
        if (angle >= 112.5 && angle < 157.5)
            return "↖";
        if (angle >= 157.5 && angle < 202.5)
            return "↑";
        if (angle >= 202.5 && angle < 247.5)
            return "↗";
        if (angle >= 247.5 && angle < 292.5)
            return "→";
        if (angle >= 292.5 && angle < 337.5)
            return "↘";
        // The eight tests above cover every value from 0 up to 360, so this is reached only when
        // the angle is NaN.
        return "•";
    }

    /**
     * Computing the distance once during collection means sorting and the distance text use the
     * same value.
     */
    @Environment(EnvType.CLIENT)
    private static class PlayerInfo {
        class_742 player;
        double distance;

        PlayerInfo(class_742 player, double distance) {
            this.player = player;
            this.distance = distance;
        }
    }
}
