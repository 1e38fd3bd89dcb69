{"views": [
  {"name": "pnlCustomizeShield", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 480},
  {"name": "pnlBGBG", "type": "Panel", "left": 10, "top": 90, "width": 300, "height": 300}
]}
